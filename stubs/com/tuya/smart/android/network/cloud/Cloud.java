// Stand-in for the maker's cloud: an in-process server that keeps its data in memory, starting
// from seed.json (the signed-in user, their community, houses and rooms). Each area's handler
// class registers the APIs its screens call and answers them from that data and the request.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Cloud {
    private static Cloud instance;
    private final Map<String, Api> apis = new HashMap<>();
    private JSONObject data;
    private long lastId;

    /** One API: the answer (turned into JSON) to the posted data, or a CloudException. */
    public interface Api {
        Object answer(JSONObject post) throws CloudException;
    }

    public static class CloudException extends Exception {
        final String code;

        public CloudException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static synchronized Cloud getInstance() {
        if (instance == null) {
            instance = new Cloud();
        }
        return instance;
    }

    /** (Re)starts the server from its seed data; the app's start does it. */
    public synchronized void start() {
        try (InputStream in = Cloud.class.getResourceAsStream("seed.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cloud seed data missing", e);
        }
        lastId = 1000;
        apis.clear();
        CoreApis.register(this);
        HomeApis.register(this);
        ServiceApis.register(this);
        FeedbackApis.register(this);
        CameraApis.register(this);
        WorkOrderApis.register(this);
        FamilyApis.register(this);
        FaceApis.register(this);
        NeighbourApis.register(this);
        SceneApis.register(this);
        VisitorApis.register(this);
        UrgentHelpApis.register(this);
    }

    public void register(String apiName, Api api) {
        apis.put(apiName, api);
    }

    /** The server's data. */
    public JSONObject data() {
        return data;
    }

    /** The signed-in user. */
    public JSONObject user() {
        return data.getJSONObject("user");
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The element of an array of the data whose key has the given value, or a "not found" error. */
    public JSONObject find(String array, String key, Object value) throws CloudException {
        return find(data.getJSONArray(array), array, key, value);
    }

    /** The element of the items (named what in the error) whose key has the given value, or a "not found" error. */
    public static JSONObject find(JSONArray items, String what, String key, Object value) throws CloudException {
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
                return item;
            }
        }
        throw new CloudException("NOT_FOUND", what + " " + key + "=" + value + " not found");
    }

    /** An array of the data, made empty on first use. */
    public JSONArray list(String array) {
        JSONArray items = data.getJSONArray(array);
        if (items == null) {
            items = new JSONArray();
            data.put(array, items);
        }
        return items;
    }

    /** A JSON object of the keys and values, in turn. */
    static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    public synchronized BusinessResponse call(ApiParams params) {
        BusinessResponse response = new BusinessResponse();
        response.apiName = params.getApiName();
        Api api = apis.get(params.getApiName());
        try {
            if (api == null) {
                throw new CloudException("API_NOT_FOUND", "unknown api: " + params.getApiName());
            }
            response.result = JSON.toJSONString(api.answer(new JSONObject(params.getPostData())));
            response.success = true;
        } catch (CloudException e) {
            response.errorCode = e.code;
            response.errorMsg = e.getMessage();
        }
        return response;
    }
}
