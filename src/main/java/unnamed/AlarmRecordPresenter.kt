/*
 * Loads a room's alarm records page by page from the community security SDK, and hands the result
 * or the error straight to the view.
 */
package unnamed

import android.content.Context

import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmRecordView

/**
 * Pages of a room's alarm records: a null or empty cursor asks for the first page, otherwise the
 * page after that record.
 */
class AlarmRecordPresenter(context: Context, private val view: IHouseSecurityAlarmRecordView) {

    /**
     * lastAlarmRecordId is the id of the last record already shown, and pageSize caps the records
     * in one response. All arguments reach the SDK unchanged, with no checks here.
     */
    fun getAlarmRecordList(projectId: String?, roomId: String?, lastAlarmRecordId: String?, pageSize: Int) {
        TuyaCommunitySDK.getCommunitySecurityInstance().getAlarmRecordList(projectId, roomId, lastAlarmRecordId, pageSize,
                object : ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> {
                    // A null result is passed on as null, so the view must handle it.
                    override fun onSuccess(result: TuyaCommunitySecurityAlarmResponseBean?) = view.onGetAlarmRecordSuccess(result)

                    override fun onFailure(errorCode: String?, errorMessage: String?) = view.onGetAlarmRecordFailure(errorCode, errorMessage)
                })
    }
}
