// Stand-in for the maker's cloud: the work-order APIs (the reporter's info, the user's orders of a
// room paged by status, one order, evaluating an order), answered from the seed data.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

final class WorkOrderApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.community.my.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject info = new JSONObject();
                info.put("name", cloud.user().get("nickName"));
                info.put("mobile", cloud.user().get("mobile"));
                info.put("address", cloud.find("homes", "roomId", post.get("roomId")).get("name"));
                return info;
            }
        });
        cloud.register("tuya.industry.estate.app.workorder.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) {
                String statusList = post.getString("statusList");
                JSONArray orders = new JSONArray();
                for (Object item : cloud.data().getJSONArray("workOrders")) {
                    JSONObject order = (JSONObject) item;
                    if (order.get("projectId").equals(post.get("projectId")) && order.get("roomId").equals(post.get("roomId"))
                            && order.get("uid").equals(cloud.user().get("uid")) && (statusList == null || statusList.isEmpty()
                            || Arrays.asList(statusList.split(",")).contains(order.getString("status")))) {
                        orders.add(order);
                    }
                }
                int size = post.getIntValue("pageSize");
                int from = Math.min((post.getIntValue("pageNo") - 1) * size, orders.size());
                JSONObject page = new JSONObject();
                page.put("data", new JSONArray(orders.subList(from, Math.min(from + size, orders.size()))));
                page.put("hasMore", from + size < orders.size());
                return page;
            }
        });
        cloud.register("tuya.industry.estate.app.workorder.detail", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return cloud.find("workOrders", "serviceOrderId", post.get("serviceOrderId"));
            }
        });
        cloud.register("tuya.industry.estate.app.workorder.evaluate", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject order = cloud.find("workOrders", "serviceOrderId", post.get("serviceOrderId"));
                order.put("evaluated", true);
                order.put("stars", post.getIntValue("score"));
                JSONArray steps = order.getJSONArray("progressList");
                JSONObject revisit = steps.getJSONObject(steps.size() - 1);
                if (!"revisit".equals(revisit.getString("operationType"))) {
                    revisit = new JSONObject();
                    revisit.put("operationType", "revisit");
                    steps.add(revisit);
                }
                revisit.put("stars", post.getIntValue("score"));
                revisit.put("operationTime", System.currentTimeMillis());
                return true;
            }
        });
    }
}
