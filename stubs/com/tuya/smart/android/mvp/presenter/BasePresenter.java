// Stand-in for the maker's MVP library: the base of presenters (IViewProvider names it; no member is called).
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
}
