// Stand-in for the maker's cloud: the user's feedback (list by page, submit) and the house-security
// alarm records of a room (list after a cursor, delete), answered from the seed data.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class FeedbackApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.feedback.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray mine = newestFirst(select(cloud, "feedbacks", post.getString("projectId"), "uid", cloud.user().getString("uid")), "gmtCreate");
                int pageSize = post.getIntValue("pageSize");
                int from = Math.min((post.getIntValue("pageNo") - 1) * pageSize, mine.size());
                return page("list", new JSONArray(mine.subList(from, Math.min(from + pageSize, mine.size()))), from + pageSize < mine.size());
            }
        });
        cloud.register("tuya.industry.estate.app.feedback.submit", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                if (post.getString("content") == null || post.getString("content").trim().isEmpty()) {
                    throw new Cloud.CloudException("PARAM_ERROR", "The feedback has no content");
                }
                JSONObject feedback = new JSONObject(post);
                feedback.put("id", cloud.newId());
                feedback.put("uid", cloud.user().getString("uid"));
                feedback.put("gmtCreate", System.currentTimeMillis());
                cloud.data().getJSONArray("feedbacks").add(feedback);
                return true;
            }
        });
        cloud.register("tuya.industry.estate.app.security.alarm.record.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray records = newestFirst(select(cloud, "alarmRecords", post.getString("projectId"), "roomId", post.getString("roomId")), "time");
                String last = post.getString("lastAlarmRecordId");
                int from = 0;
                if (last != null && !last.isEmpty()) {
                    from = records.indexOf(cloud.find("alarmRecords", "alarmRecordId", last)) + 1;
                    if (from == 0) {
                        throw new Cloud.CloudException("NOT_FOUND", "alarm record " + last + " is not in this room");
                    }
                }
                int to = Math.min(from + post.getIntValue("pageSize"), records.size());
                return page("data", new JSONArray(records.subList(from, to)), to < records.size());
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

    /** The items of an array of the data in a project whose key has the given value; an unknown project is an error. */
    private static JSONArray select(Cloud cloud, String array, String projectId, String key, String value) throws Cloud.CloudException {
        cloud.find("projects", "projectId", projectId);
        JSONArray items = new JSONArray();
        for (Object item : cloud.data().getJSONArray(array)) {
            JSONObject object = (JSONObject) item;
            if (projectId.equals(object.getString("projectId")) && String.valueOf(value).equals(object.getString(key))) {
                items.add(object);
            }
        }
        return items;
    }

    private static JSONArray newestFirst(JSONArray items, final String timeKey) {
        items.sort(Comparator.comparingLong(item -> -((JSONObject) item).getLongValue(timeKey)));
        return items;
    }

    private static JSONObject page(String listKey, JSONArray items, boolean hasMore) {
        JSONObject page = new JSONObject();
        page.put(listKey, items);
        page.put("hasMore", hasMore);
        return page;
    }
}
