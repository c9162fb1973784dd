// Stand-in for the maker's MVP kit: the base of the views that show a loading state.
package com.tuya.smart.android.mvp.view;

public interface IView {

    void showLoading();

    void hideLoading();
}
