// Stand-in for the maker's cloud: urgent help of a room (its settings, devices, the household's
// members, the history and sending help), answered from the seed data's "urgentHelp..." arrays and,
// for the members, its houses.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

final class UrgentHelpApis {
    private static final String API = "tuya.industry.estate.app.urgent.help.";

    static void register(final Cloud cloud) {
        cloud.register(API + "config.get", post -> {
            JSONObject settings = settings(cloud, post);
            JSONArray contacts = new JSONArray();
            JSONArray members = members(cloud, cloud.find("homes", "roomId", post.get("roomId")).get("homeId"));
            for (Object id : settings.getJSONArray("contactIds")) {
                JSONObject member = Cloud.find(members, "members", "uid", id);
                contacts.add(Cloud.json("userId", id, "name", member.get("name"), "phone", member.get("account"), "roleName", member.get("userTypeName")));
            }
            JSONArray devices = devices(cloud, post);
            devices.removeIf(device -> !((JSONObject) device).getBooleanValue("chosen"));
            return Cloud.json("contacts", contacts, "devices", devices, "shakeable", settings.get("shakeable"), "toneAllow", settings.get("toneAllow"));
        });
        cloud.register(API + "config.save", post -> {
            JSONObject settings = settings(cloud, post);
            for (String key : new String[]{"contactIds", "deviceIds", "shakeable", "toneAllow"}) {
                settings.put(key, post.get(key));
            }
            return true;
        });
        cloud.register(API + "device.list", post -> devices(cloud, post));
        cloud.register(API + "member.list", post -> members(cloud, cloud.find("homes", "homeId", post.get("homeId")).get("homeId")));
        cloud.register(API + "record.list", post -> {
            settings(cloud, post);
            JSONArray records = of(cloud, "urgentHelpRecords", "roomId", post.get("roomId"));
            records.sort(Comparator.comparingLong(record -> -((JSONObject) record).getLongValue("gmtCreate")));
            int start = post.get("cursor") == null ? 0 : records.indexOf(cloud.find("urgentHelpRecords", "recordId", post.get("cursor"))) + 1;
            int end = Math.min(start + post.getIntValue("pageSize"), records.size());
            JSONArray data = new JSONArray();
            for (Object record : records.subList(start, end)) {
                String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(((JSONObject) record).getLongValue("gmtCreate"));
                data.add(((JSONObject) ((JSONObject) record).clone()).fluentPut("monthGroup", month));
            }
            return Cloud.json("hasMore", end < records.size(), "data", data);
        });
        cloud.register(API + "send", post -> {
            settings(cloud, post);
            String deviceId = post.getString("deviceId");
            if (!deviceId.isEmpty()) {
                cloud.find("urgentHelpDevices", "deviceId", deviceId);
            }
            String latitude = post.getString("latitude");
            JSONObject user = cloud.user();
            cloud.data().getJSONArray("urgentHelpRecords").add(Cloud.json("recordId", cloud.newId(), "roomId", post.get("roomId"),
                    "askType", deviceId.isEmpty() ? 1 : 2, "userId", user.get("uid"), "name", user.get("nickName"), "phone", user.get("mobile"),
                    "deviceId", deviceId, "latitude", latitude, "longitude", post.get("longitude"),
                    "position", latitude.isEmpty() ? "" : latitude + ", " + post.get("longitude"), "gmtCreate", System.currentTimeMillis()));
            return true;
        });
    }

    /** The posted room's settings, made empty on first use. */
    private static JSONObject settings(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        cloud.find("projects", "projectId", post.get("projectId"));
        cloud.find("homes", "roomId", post.get("roomId"));
        JSONArray all = of(cloud, "urgentHelpSettings", "roomId", post.get("roomId"));
        if (all.isEmpty()) {
            all.add(Cloud.json("roomId", post.get("roomId"), "contactIds", new JSONArray(), "deviceIds", new JSONArray()));
            cloud.data().getJSONArray("urgentHelpSettings").add(all.get(0));
        }
        return all.getJSONObject(0);
    }

    private static JSONArray devices(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        JSONArray chosen = settings(cloud, post).getJSONArray("deviceIds");
        JSONArray devices = new JSONArray();
        for (Object device : of(cloud, "urgentHelpDevices", "roomId", post.get("roomId"))) {
            devices.add(((JSONObject) ((JSONObject) device).clone()).fluentPut("chosen", chosen.contains(((JSONObject) device).get("deviceId"))));
        }
        return devices;
    }

    /** The household of the home: the members of its house in the family data. */
    private static JSONArray members(Cloud cloud, Object homeId) throws Cloud.CloudException {
        JSONArray members = new JSONArray();
        for (Object item : cloud.find("houses", "homeId", homeId).getJSONArray("members")) {
            JSONObject member = (JSONObject) item;
            String audit = member.getString("audit");
            members.add(Cloud.json("homeId", homeId, "uid", member.get("uid"), "name", member.get("nickName"), "account", member.get("account"),
                    "userTypeName", member.get("userTypeName"), "role", member.getString("role").toUpperCase(Locale.US),
                    "auditStatus", "Pass".equals(audit) ? "SUCCESS" : "Pending".equals(audit) ? "PENDING" : "FAIL"));
        }
        return members;
    }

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
