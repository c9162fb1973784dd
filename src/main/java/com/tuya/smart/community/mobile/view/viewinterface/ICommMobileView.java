/*
 * Empty marker interface for a community mobile view; it declares no methods.
 */
package com.tuya.smart.community.mobile.view.viewinterface;

public interface ICommMobileView {
}
