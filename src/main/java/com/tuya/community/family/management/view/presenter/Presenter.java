/*
 * Empty marker interface with no methods; implementers share only this type.
 */
package com.tuya.community.family.management.view.presenter;

public interface Presenter {
}
