// Stand-in for the maker's SDK: a device group (only named by the home-change listener).
package com.tuya.smart.sdk.bean;

public class GroupBean {
}
