// Stand-in for the maker's cloud: the camera, visual-talk and public-monitor APIs, answered from the
// seed data's devices, calls and monitor groups; a call's status is that of the newest call of its sn.
// Streams, talks and call records are kept in memory.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

final class CameraApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.camera.info", post -> {
            JSONObject device = cloud.find("devices", "devId", post.get("devId"));
            if (!device.getBooleanValue("isOnline")) {
                throw new Cloud.CloudException("DEVICE_OFFLINE", device.getString("name") + " is offline");
            }
            JSONObject info = new JSONObject();
            info.put("p2pId", device.get("p2pId"));
            info.put("password", device.get("password"));
            return info;
        });
        cloud.register("tuya.industry.estate.app.property.talk.request", post -> {
            post.put("id", cloud.newId());
            cloud.list("propertyTalks").add(post);
            return true;
        });
        cloud.register("tuya.industry.estate.app.property.talk.reply", post -> {
            JSONObject call = cloud.find("visualTalkCalls", "msgId", post.get("msgId"));
            if (call.getIntValue("status") != 1) {
                throw new Cloud.CloudException("CALL_ENDED", "The call has ended");
            }
            call.put("status", 2);
            return true;
        });
        cloud.register("tuya.industry.estate.app.visual.talk.stream", post -> {
            cloud.list("visualTalkStreams").add(post);
            JSONObject stream = new JSONObject();
            stream.put("url", cloud.data().getJSONObject("visualTalk").getString("streamServer") + "/" + post.getString("streamName"));
            return stream;
        });
        cloud.register("tuya.industry.estate.app.visual.talk.stream.url", post -> {
            cloud.find("visualTalkStreams", "streamName", post.get("streamName"));
            return post.getString("url") + "?token=" + post.getString("token");
        });
        cloud.register("tuya.industry.estate.app.visual.talk.record.save", post -> {
            JSONObject record = JSON.parseObject(post.getString("record"));
            record.put("id", cloud.newId());
            cloud.list("talkRecords").add(record);
            cloud.find("visualTalkCalls", "msgId", record.get("msgId")).put("status", 3);
            return record.getString("id");
        });
        cloud.register("tuya.industry.estate.app.visual.talk.status", post -> {
            JSONArray calls = (JSONArray) cloud.list("visualTalkCalls").clone();
            Collections.reverse(calls);
            JSONObject call = Cloud.find(calls, "visualTalkCalls", "sn", post.get("sn"));
            JSONObject status = new JSONObject();
            status.put("status", call.get("status"));
            return status;
        });
        cloud.register("tuya.industry.estate.app.public.monitor.list", post -> {
            JSONArray groups = new JSONArray();
            for (Object item : cloud.list("publicMonitorGroups")) {
                JSONObject group = (JSONObject) item;
                if (!group.getString("projectId").equals(post.getString("projectId"))) {
                    continue;
                }
                JSONArray monitors = new JSONArray();
                for (Object devId : group.getJSONArray("devIds")) {
                    JSONObject device = cloud.find("devices", "devId", devId);
                    JSONObject monitor = new JSONObject();
                    monitor.put("devId", devId);
                    monitor.put("mName", device.get("name"));
                    monitor.put("mDeviceStatus", device.getBooleanValue("isOnline") ? 1 : 0);
                    monitor.put("monitorThumbnailsUrl", device.get("thumbnailUrl"));
                    monitors.add(monitor);
                }
                JSONObject answer = new JSONObject();
                answer.put("groupName", group.get("groupName"));
                answer.put("monitors", monitors);
                groups.add(answer);
            }
            return groups;
        });
    }
}
