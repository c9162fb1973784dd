/*
 * Callbacks for loading alarm records: a possibly null response on success, or a nullable error
 * code and message on failure.
 */
package com.tuya.smart.community.house.security.view.api.view

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean

interface IHouseSecurityAlarmRecordView {
    fun onGetAlarmRecordSuccess(response: TuyaCommunitySecurityAlarmResponseBean?)

    fun onGetAlarmRecordFailure(errorCode: String?, errorMsg: String?)
}
