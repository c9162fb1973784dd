// Stand-in for the host app's tab API: the bottom navigation bar's look.
package com.tuya.smart.api.tab.bar;

public interface INavBar {
}
