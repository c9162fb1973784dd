/*
 * Callbacks for deleting one alarm record, reporting its id or an error.
 */
package com.tuya.smart.community.house.security.view.api.view

interface IHouseSecurityDeleteAlarmRecordView {
    fun onDeleteAlarmRecordSuccess(alarmRecordId: String?)

    fun onDeleteAlarmRecordFailure(errorCode: String?, errorMsg: String?)
}
