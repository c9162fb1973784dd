/*
 * Uploads one log string as the data field of a real-time log request, waiting for the reply and
 * returning it as a Boolean result.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.EncryptApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

class RealTimeLogBusiness extends Business {

    public BusinessResult<Boolean> sendLog(String data) {
        ApiParams params = new EncryptApiParams("m.hades.app.real.time.log", "1.0");
        params.putPostData("data", data);
        return syncRequest(params, Boolean.class);
    }

}
