// Stand-in for the maker's network SDK: sends each call to the in-process cloud stand-in (Cloud)
// and parses its JSON answer with fastjson. Asynchronous answers reach listeners on the main looper.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Business {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    private interface Parser<T> {
        T parse(String json);
    }

    protected <T> void asyncRequest(ApiParams params, final Class<T> type, ResultListener<T> listener) {
        deliver(params, listener, new Parser<T>() {
            @Override
            public T parse(String json) {
                return JSON.parseObject(json, type);
            }
        });
    }

    protected <T> void asyncArrayList(ApiParams params, final Class<T> type, ResultListener<ArrayList<T>> listener) {
        deliver(params, listener, new Parser<ArrayList<T>>() {
            @Override
            public ArrayList<T> parse(String json) {
                return new ArrayList<>(JSON.parseArray(json, type));
            }
        });
    }

    protected <T> void asyncHashMap(ApiParams params, final Class<T> type, ResultListener<Map<String, T>> listener) {
        deliver(params, listener, new Parser<Map<String, T>>() {
            @Override
            public Map<String, T> parse(String json) {
                Map<String, T> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : JSON.parseObject(json).entrySet()) {
                    map.put(entry.getKey(), JSON.parseObject(JSON.toJSONString(entry.getValue()), type));
                }
                return map;
            }
        });
    }

    protected <T> BusinessResult<T> syncRequest(ApiParams params, Class<T> type) {
        BusinessResponse response = Cloud.getInstance().call(params);
        return new BusinessResult<>(response, response.success ? JSON.parseObject(response.result, type) : null);
    }

    public void onDestroy() {
        destroyed = true;
    }

    /**
     * The cloud call and the parsing of its answer both run on the calling thread before this
     * returns, and only the listener call is posted to the main looper. This is unlike the SDK,
     * whose requests go out over the network without holding up the calling thread.
     */
    private <T> void deliver(ApiParams params, final ResultListener<T> listener, Parser<T> parser) {
        final BusinessResponse response = Cloud.getInstance().call(params);
        final T value = response.success ? parser.parse(response.result) : null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (response.success) {
                    listener.onSuccess(response, value, response.apiName);
                } else {
                    listener.onFailure(response, null, response.apiName);
                }
            }
        });
    }
}
