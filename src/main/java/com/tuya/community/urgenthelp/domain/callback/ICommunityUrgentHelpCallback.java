/*
 * Reports success or failure of a call that returns no data.
 */
package com.tuya.community.urgenthelp.domain.callback;

public interface ICommunityUrgentHelpCallback {

    void onSuccess();

    void onError(String errorCode, String errorMessage);
}
