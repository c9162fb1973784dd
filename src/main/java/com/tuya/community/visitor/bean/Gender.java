/*
 * Visitor gender with a string key and a display label; valueOfKey maps "1" to MALE, "2" to
 * FEMALE, and "0", null or anything else to UNKNOWN.
 */
package com.tuya.community.visitor.bean;

import android.text.TextUtils;

import unnamed.AppContext;
import unnamed.R;

public enum  Gender {
    /**
     * The MALE and FEMALE labels are read from resources when the enum first loads, so AppContext
     * must already hold a context by then.
     */
    UNKNOWN("0", "未知"),MALE("1", AppContext.getContext().getString(R.string.ty_community_visitor_sir)),FEMALE("2", AppContext.getContext().getString(R.string.ty_community_visitor_madam));

    private String key;
    private String value;
    Gender(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }


    public static Gender valueOfKey(String key) {
        if(TextUtils.equals("0", key)) {
            return UNKNOWN;
        } else if(TextUtils.equals("1", key)) {
            return MALE;
        } else if(TextUtils.equals("2", key)) {
            return FEMALE;
        }

        return UNKNOWN;
    }
}
