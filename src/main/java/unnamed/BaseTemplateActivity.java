/*
 * Fixes the order of a screen's setup in onCreate, so a subclass overrides only the steps it
 * needs; every step is empty by default.
 */
package unnamed;

import android.os.Bundle;

/**
 * A screen built in steps: its layout, toolbar, intent data, presenters, views, listeners, then its
 * data.
 */
public abstract class BaseTemplateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The base initToolbar runs first to find the toolbar, then any subclass override runs, so
        // an override can use mToolBar even without calling super.
        super.initToolbar();
        initToolbar();
        initIntentData();
        initPresenter();
        initView();
        initListener();
        // loadData runs last, once the presenters, views and listeners exist.
        loadData();
    }

    protected abstract int getLayoutId();

    protected void initIntentData() {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }
}
