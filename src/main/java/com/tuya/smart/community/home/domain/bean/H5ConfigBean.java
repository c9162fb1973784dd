/*
 * Holds one public field, h5Url, read and written directly with no accessors.
 */
package com.tuya.smart.community.home.domain.bean;

/**
 * The base URL of the community's web pages.
 */
public class H5ConfigBean {
    public String h5Url;
}
