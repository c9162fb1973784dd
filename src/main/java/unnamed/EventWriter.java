/*
 * Stores analytics events as JSON log rows for later reporting. Each write serializes the BigData
 * and stamps it with the event ID and the provider's current time. It then hands the row to an
 * asynchronous insert, inserts it synchronously, or stores it as a temporary row grouped by a
 * repeat key. Temporary rows build up until their count reaches a threshold; their attributes then
 * go to a caller callback, and whatever it returns is reported as regular events.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.encrypteddb.set.LogSetAsyn;
import com.tuya.smart.encrypteddb.set.TemporaryLogSetAsyn;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdk.EventAnalysisImpl;
import com.tuya.smart.statsdk.bean.BigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventWriter {

    public static EventWriter getInstance() {
        // The holder class is loaded on the first call, so the instance and its initialization are
        // created lazily and only once.
        return SingletonHolder.INSTANCE;
    }

    static final class SingletonHolder {
        private static final EventWriter INSTANCE = new EventWriter();
    }

    /**
     * Creating the singleton initializes the statistics layer with the application and the app
     * key, the same key AnalysisApiProvider.b() reads.
     */
    private EventWriter() {
        StatInitializer.init(TuyaSmartSdk.getApplication(), getAppKey());
    }

    private String getAppKey() {
        return PreferencesUtil.getGlobalPrefrencesKey(TuyaSmartNetWork.mAppId);
    }

    public void writeEvent(BigData bigData, LogSetAsyn.InsertFinishListener listener) {
        String data = JSON.toJSONString(bigData);
        StatLogger.log("FileCore", "writer event  ==> " + data);
        LogBean logBean = new LogBean();
        logBean.setCreateId(bigData.getEventID());
        logBean.setT(AnalysisManager.getApiProvider().a());
        logBean.setLog(data);
        LogSetAsyn.a(logBean, listener);
    }

    public long writeEventSync(BigData bigData) {
        String data = JSON.toJSONString(bigData);
        StatLogger.log("FileCore", "writer event  ==> " + data);
        LogBean logBean = new LogBean();
        logBean.setCreateId(bigData.getEventID());
        logBean.setT(AnalysisManager.getApiProvider().a());
        logBean.setLog(data);
        return LogDbWriter.insert(logBean);
    }

    public void writeTemporaryEvent(BigData bigData, final String eventName, final String repeatKey, final int cacheThreshold, final ITemporaryCallBack callBack) {
        String data = JSON.toJSONString(bigData);
        StatLogger.log("FileCore", "writer temporary event  ==> " + data);
        LogBean logBean = new LogBean();
        logBean.setCreateId(bigData.getEventID());
        logBean.setT(AnalysisManager.getApiProvider().a());
        logBean.setLog(data);
        logBean.setRepeatKey(repeatKey);
        TemporaryLogSetAsyn.a(logBean, new TemporaryLogSetAsyn.InsertFinishListener() {
            @Override
            public void a(long rowId) {
                // The count is taken once the insert finishes, so the new row is included. With
                // cacheThreshold 3, the third row sharing repeatKey triggers processing; a
                // threshold of 0 or less triggers it on every insert.
                long count = TemporaryLogQuery.count(repeatKey);
                if (count >= cacheThreshold) {
                    processTemporaryEvents(eventName, repeatKey, callBack);
                }
            }
        });
    }

    public void processTemporaryEvents(String eventName, String repeatKey, ITemporaryCallBack callBack) {
        List<LogBean> tlogs = TemporaryLogQuery.query(repeatKey);

        List<Map<String, Object>> extras = new ArrayList<>();
        for (LogBean logBean : tlogs) {
            try {
                // Only the attributes of each stored event are kept, and extras can end up shorter
                // than tlogs when rows fail to parse.
                Map<String, Object> extra = JSON.parseObject(logBean.getLog(), BigData.class).getAttributes();
                extras.add(extra);
            } catch (JSONException e) {
                // entries that cannot be parsed are skipped
            }
        }
        List<Map<String, Object>> attributesList = callBack.onHandler(eventName, repeatKey, extras);
        // A null result from the callback reports nothing; each returned map becomes one eventStat
        // call under eventName.
        if (attributesList != null) {
            for (Map<String, Object> attributes : attributesList) {
                EventAnalysisImpl.getInstance().eventStat(eventName, attributes);
            }
        }
    }
}
