// Stand-in for the maker's cloud: urgent help of a room (its settings, devices, the household's
// members, the history and sending help), answered from the seed data's "urgentHelp..." arrays.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

final class UrgentHelpApis {
    private static final String API = "tuya.industry.estate.app.urgent.help.";

    static void register(final Cloud cloud) {
        cloud.register(API + "config.get", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject config = new JSONObject(settings(cloud, post));
                JSONArray contacts = new JSONArray();
                for (Object id : config.getJSONArray("contactIds")) {
                    JSONObject member = cloud.find("urgentHelpMembers", "uid", id);
                    contacts.add(object("userId", id, "name", member.get("name"), "phone", member.get("account"), "roleName", member.get("userTypeName")));
                }
                JSONArray devices = devices(cloud, post);
                devices.removeIf(device -> !((JSONObject) device).getBooleanValue("chosen"));
                config.put("contacts", contacts);
                config.put("devices", devices);
                return config;
            }
        });
        cloud.register(API + "config.save", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject settings = settings(cloud, post);
                for (String key : new String[]{"contactIds", "deviceIds", "shakeable", "toneAllow"}) {
                    settings.put(key, post.get(key));
                }
                return true;
            }
        });
        cloud.register(API + "device.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return devices(cloud, post);
            }
        });
        cloud.register(API + "member.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                return of(cloud, "urgentHelpMembers", "homeId", cloud.find("homes", "homeId", post.get("homeId")).get("homeId"));
            }
        });
        cloud.register(API + "record.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                settings(cloud, post);
                JSONArray records = of(cloud, "urgentHelpRecords", "roomId", post.get("roomId"));
                records.sort(Comparator.comparingLong(record -> -((JSONObject) record).getLongValue("gmtCreate")));
                int start = post.get("cursor") == null ? 0 : records.indexOf(cloud.find("urgentHelpRecords", "recordId", post.get("cursor"))) + 1;
                int end = Math.min(start + post.getIntValue("pageSize"), records.size());
                JSONArray data = new JSONArray();
                for (Object item : records.subList(start, end)) {
                    JSONObject record = new JSONObject((JSONObject) item);
                    Date time = new Date(record.getLongValue("gmtCreate"));
                    record.put("monthGroup", new SimpleDateFormat("yyyy-MM", Locale.US).format(time));
                    record.put("gmtCreateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time));
                    data.add(record);
                }
                return object("hasMore", end < records.size(), "data", data);
            }
        });
        cloud.register(API + "send", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                settings(cloud, post);
                String deviceId = post.getString("deviceId");
                if (!deviceId.isEmpty()) {
                    cloud.find("urgentHelpDevices", "deviceId", deviceId);
                }
                String latitude = post.getString("latitude");
                JSONObject user = cloud.user();
                JSONObject record = object("recordId", cloud.newId(), "roomId", post.get("roomId"), "askType", deviceId.isEmpty() ? 1 : 2,
                        "userId", user.get("uid"), "name", user.get("nickName"), "phone", user.get("mobile"), "deviceId", deviceId);
                record.put("latitude", latitude);
                record.put("longitude", post.get("longitude"));
                record.put("position", latitude.isEmpty() ? "" : latitude + ", " + post.get("longitude"));
                record.put("gmtCreate", System.currentTimeMillis());
                cloud.data().getJSONArray("urgentHelpRecords").add(record);
                return true;
            }
        });
    }

    /** The settings of the posted room of the posted project, made empty on first use. */
    private static JSONObject settings(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        cloud.find("projects", "projectId", post.get("projectId"));
        cloud.find("homes", "roomId", post.get("roomId"));
        JSONArray all = of(cloud, "urgentHelpSettings", "roomId", post.get("roomId"));
        if (!all.isEmpty()) {
            return all.getJSONObject(0);
        }
        JSONObject settings = object("roomId", post.get("roomId"), "contactIds", new JSONArray(), "deviceIds", new JSONArray());
        cloud.data().getJSONArray("urgentHelpSettings").add(settings);
        return settings;
    }

    /** The posted room's devices, chosen when its settings name them. */
    private static JSONArray devices(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        JSONArray chosen = settings(cloud, post).getJSONArray("deviceIds");
        JSONArray devices = new JSONArray();
        for (Object item : of(cloud, "urgentHelpDevices", "roomId", post.get("roomId"))) {
            JSONObject device = new JSONObject((JSONObject) item);
            device.put("chosen", chosen.contains(device.get("deviceId")));
            devices.add(device);
        }
        return devices;
    }

    private static JSONObject object(Object... pairs) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /** The items of an array of the data whose key has the given value. */
    private static JSONArray of(Cloud cloud, String array, String key, Object value) {
        JSONArray items = new JSONArray();
        for (Object item : cloud.data().getJSONArray(array)) {
            if (String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                items.add(item);
            }
        }
        return items;
    }
}
