// Stand-in for the maker's MVP base: a presenter base with nothing of its own.
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
}
