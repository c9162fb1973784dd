package com.tuya.smart.community.house.security.view.api.view

interface IHouseSecurityDeleteAlarmRecordView {
    fun onDeleteAlarmRecordSuccess()

    fun onDeleteAlarmRecordFailure(errorCode: String?, errorMsg: String?)
}
