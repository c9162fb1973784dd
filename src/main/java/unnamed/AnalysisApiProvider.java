/*
 * Adapts the app's services to the statistics SDK's provider interface: a() gives the current
 * epoch time in milliseconds, b() the app key from global preferences, a(String) uploads a log
 * string through RealTimeLogBusiness, and c() a logger that forwards to debug output.
 */
package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.ApiProvider;
import com.tuya.smart.statsdk.utils.Log;

public class AnalysisApiProvider implements ApiProvider {
    private RealTimeLogBusiness business = new RealTimeLogBusiness();

    @Override
    public Long a() {
        return System.currentTimeMillis();
    }

    @Override
    public String b() {
        return PreferencesUtil.getGlobalPrefrencesKey(TuyaSmartNetWork.mAppId);
    }

    @Override
    public BusinessResult<Boolean> a(String s) {
        return business.sendLog(s);
    }

    @Override
    public Log c() {
        return new Log() {
            @Override
            public void a(String tag, String message) {
                L.d(tag, message);
            }
        };
    }
}
