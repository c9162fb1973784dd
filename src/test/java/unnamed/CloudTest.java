/*
 * Covers the business layer over the in-memory Cloud. A synchronous call returns its result and
 * leaves data in the cloud. An unknown API fails asynchronously through the listener on the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    @Test
    public void realTimeLogIsStoredByTheCloud() {
        // sendLog returns its result directly, and the cloud appends the raw JSON string,
        // unparsed, to realTimeLogs.
        BusinessResult<Boolean> result = new RealTimeLogBusiness().sendLog("{\"event\":\"start\"}");

        assertTrue(result.getBizResult());
        assertEquals("{\"event\":\"start\"}", Cloud.getInstance().data().getJSONArray("realTimeLogs").getString(0));
    }

    @Test
    public void unknownApiFailsOnTheMainLooper() {
        final String[] failure = new String[1];
        // The request is issued from the instance initializer of an anonymous Business, the
        // simplest way to reach asyncRequest.
        new Business() {
            {
                asyncRequest(new ApiParams("tuya.industry.estate.app.no.such.api", "1.0"), String.class,
                        new ResultListener<String>() {
                            @Override
                            public void onFailure(BusinessResponse response, String result, String apiName) {
                                failure[0] = response.getErrorCode() + " " + apiName;
                            }

                            @Override
                            public void onSuccess(BusinessResponse response, String result, String apiName) {
                            }
                        });
            }
        };
        // Nothing is reported yet: the failure is posted to the main looper, not delivered during
        // the call.
        assertNull(failure[0]);

        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the error code and the API name it asked for.
        assertEquals("API_NOT_FOUND tuya.industry.estate.app.no.such.api", failure[0]);
    }
}
