/*
 * Maps authentication codes 0 to 3 to constants and to localized status labels. getStatusByType
 * matches a code given as a string and falls back to the not-authenticated constant. getStatusStr
 * resolves its own code back to a constant and reads the matching string resource through the
 * application context.
 */
package com.tuya.smart.personal.estate_delegate.bean;

import android.text.TextUtils;

import unnamed.AppContext;
import unnamed.R;

public enum AuthenticateStatus {
    // 未认证0，认证成功1，认证失败2，认证中3
    AUTHENTICATION_STATUS_NONE(0), AUTHENTICATION_STATUS_SUCCESS(1), AUTHENTICATION_STATUS_FAIL(2), AUTHENTICATION_STATUS_ONGOING(3);

    /**
     * Numeric code; only the constructor assigns it, and the four values are distinct.
     */
    int type;

    AuthenticateStatus(int type) {
        this.type = type;
    }

    /**
     * Compares the decimal string of each code, so "2" gives FAIL while "5", " 2" or null give
     * NONE.
     */
    public static AuthenticateStatus getStatusByType(String type) {
        for (AuthenticateStatus status : values()) {
            if (TextUtils.equals("" + status.type, type)) {
                return status;
            }
        }
        return AUTHENTICATION_STATUS_NONE;
    }

    /**
     * Since codes are distinct, the lookup returns this same constant; needs AppContext to hold a
     * context when called.
     */
    public String getStatusStr() {
        String statusStr = "";
        AuthenticateStatus status = getStatusByType("" + type);
        switch (status) {
            case AUTHENTICATION_STATUS_NONE:
                statusStr = AppContext.getContext().getString(R.string.estate_authentication_status_idle);
                break;
            case AUTHENTICATION_STATUS_SUCCESS:
                statusStr = AppContext.getContext().getString(R.string.estate_authentication_status_success);
                break;
            case AUTHENTICATION_STATUS_FAIL:
                statusStr = AppContext.getContext().getString(R.string.estate_authentication_status_denied);
                break;
            case AUTHENTICATION_STATUS_ONGOING:
                statusStr = AppContext.getContext().getString(R.string.estate_authentication_status_checking);
                break;
        }
        return statusStr;
    }
}
