// Stand-in for the maker's cloud: the user's feedback (pages, submit) and a room's house-security
// alarm records (pages after a cursor record, delete), answered from the seed data.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class FeedbackApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.feedback.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray mine = newestFirst(cloud, "feedbacks", post.getString("projectId"), "uid", cloud.user().get("uid"), "gmtCreate");
                return page("list", mine, (post.getIntValue("pageNo") - 1) * post.getIntValue("pageSize"), post.getIntValue("pageSize"));
            }
        });
        cloud.register("tuya.industry.estate.app.feedback.submit", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                if (post.getString("content").trim().isEmpty()) {
                    throw new Cloud.CloudException("PARAM_ERROR", "The feedback has no content");
                }
                JSONObject feedback = new JSONObject(post);
                feedback.put("id", cloud.newId());
                feedback.put("uid", cloud.user().get("uid"));
                feedback.put("gmtCreate", System.currentTimeMillis());
                return cloud.data().getJSONArray("feedbacks").add(feedback);
            }
        });
        cloud.register("tuya.industry.estate.app.security.alarm.record.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray records = newestFirst(cloud, "alarmRecords", post.getString("projectId"), "roomId", post.get("roomId"), "time");
                String last = post.getString("lastAlarmRecordId");
                int from = last == null || last.isEmpty() ? 0 : records.indexOf(cloud.find("alarmRecords", "alarmRecordId", last)) + 1;
                if (from == 0 && last != null && !last.isEmpty()) {
                    throw new Cloud.CloudException("NOT_FOUND", "alarm record " + last + " is not in this room");
                }
                return page("data", records, from, post.getIntValue("pageSize"));
            }
        });
        cloud.register("tuya.industry.estate.app.security.alarm.record.delete", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                return cloud.data().getJSONArray("alarmRecords").remove(cloud.find("alarmRecords", "alarmRecordId", post.get("alarmRecordId")));
            }
        });
    }

    /** The items of an array in a project whose key has the given value, newest first; an unknown project is an error. */
    private static JSONArray newestFirst(Cloud cloud, String array, String projectId, String key, Object value, String timeKey)
            throws Cloud.CloudException {
        cloud.find("projects", "projectId", projectId);
        JSONArray items = new JSONArray();
        for (Object item : cloud.data().getJSONArray(array)) {
            if (projectId.equals(((JSONObject) item).get("projectId")) && String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue(timeKey), ((JSONObject) a).getLongValue(timeKey)));
        return items;
    }

    private static JSONObject page(String listKey, JSONArray items, int from, int size) {
        int to = Math.min(from + size, items.size());
        JSONObject page = new JSONObject();
        page.put(listKey, new JSONArray(items.subList(Math.min(from, to), to)));
        page.put("hasMore", to < items.size());
        return page;
    }
}
