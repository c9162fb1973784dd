// Stand-in for the maker's MVP library: the marker interface of views.
package com.tuya.smart.android.mvp.view;

public interface IView {
}
