/*
 * Callbacks the presenter uses to push the home title, end a pull-to-refresh and show a
 * corporation name.
 */
package com.tuya.smart.community.home.view;

/**
 * The community home as its presenter drives it.
 */
public interface ICommunityHomeView {

    /** A home has loaded: its title, then the sections load. */
    void updateHomeTitle(String title);

    void finishRefresh();

    void showManagerName(String corporationName);
}
