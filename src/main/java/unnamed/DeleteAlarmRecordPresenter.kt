/*
 * Asks the community security SDK to delete one alarm record and reports the outcome to the house
 * security view. On success the view gets back the same alarmRecordId that was passed in, so it
 * can tell which record went. Failures pass the SDK's code and message through.
 */
package unnamed

import android.content.Context

import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeleteAlarmRecordView

class DeleteAlarmRecordPresenter(context: Context, private val view: IHouseSecurityDeleteAlarmRecordView) {

    fun deleteAlarmRecord(projectId: String?, alarmRecordId: String?) {
        TuyaCommunitySDK.getCommunitySecurityInstance().deleteAlarmRecord(projectId, alarmRecordId, object : ITuyaCommunityCallback {
            override fun onSuccess() = view.onDeleteAlarmRecordSuccess(alarmRecordId)

            override fun onFailure(errorCode: String?, errorMessage: String?) = view.onDeleteAlarmRecordFailure(errorCode, errorMessage)
        })
    }
}
