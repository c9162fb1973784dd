/*
 * Sends one house or member request to the cloud and hands the answer back typed. call builds the
 * request from an api name and key, value pairs, sends it with the session, and on success
 * re-parses the raw result into the caller's type. Converting wraps a callback so that a subclass
 * can map the parsed bean into a domain object before it is handed on.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.lang.reflect.Type;

/**
 * The cloud calls of houses and members ("tuya.industry.estate.app.family." + name): the post is
 * given as name, value pairs and the answer reaches the callback as the given type.
 */
public class FamilyRemoteSource extends Business {

    protected <T> void call(String api, final Type type, final ICommunityFamilyResultCallback<T> callback, Object... post) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.family." + api, "1.0");
        params.setSessionRequire(true);
        // Pairs are read two at a time: even positions are keys and must be Strings, and odd
        // positions are their values. An odd count of arguments throws at post[i + 1].
        for (int i = 0; i < post.length; i += 2) {
            params.putPostData((String) post[i], post[i + 1]);
        }
        asyncRequest(params, Object.class, new ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                // The response is requested as Object and then re-parsed with type, so a generic
                // target such as a list of beans keeps its element type.
                callback.onSuccess(JSON.<T>parseObject(response.getResult(), type));
            }
        });
    }

    /** Hands an answer on converted, and an error unchanged. */
    abstract static class Converting<S, T> implements ICommunityFamilyResultCallback<S> {
        private final ICommunityFamilyResultCallback<T> callback;

        Converting(ICommunityFamilyResultCallback<T> callback) {
            this.callback = callback;
        }

        abstract T convert(S result);

        @Override
        public void onSuccess(S result) {
            callback.onSuccess(convert(result));
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
