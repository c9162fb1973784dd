// Stand-in for the maker's cloud: the visitor-pass APIs (a home's community, the owner, the car
// setting, creating a pass, the pass and its QR code, the records of a room), answered from the
// seed's "homes", "visitorConfigs" and "visitors" and from the passes created since the start.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class VisitorApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.community.query", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject home = cloud.find("homes", "homeId", post.get("homeId"));
                JSONObject info = new JSONObject();
                info.put("communityId", home.get("projectId"));
                info.put("roomId", home.get("roomId"));
                info.put("auditStatus", home.get("auditStatus"));
                info.put("defaultCommunity", home.getBooleanValue("guestHouse"));
                return info;
            }
        });
        cloud.register("tuya.industry.estate.owner.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject owner = new JSONObject();
                owner.put("ownerName", cloud.user().get("nickName"));
                owner.put("ownerMobile", cloud.user().get("mobile"));
                owner.put("ownerAddress", address(cloud, home(cloud, post)));
                return owner;
            }
        });
        cloud.register("tuya.industry.estate.app.visitors.config.query", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject config = new JSONObject();
                config.put("hasCar", cloud.find("visitorConfigs", "projectId", post.get("projectId")).get("hasCar"));
                return config;
            }
        });
        cloud.register("tuya.industry.estate.visitor.info.create", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                home(cloud, post);
                for (String key : new String[]{"name", "sex", "phone"}) {
                    if (post.getString(key) == null || post.getString(key).isEmpty()) {
                        throw new Cloud.CloudException("PARAM_ILLEGAL", key + " is required");
                    }
                }
                if (post.getLongValue("visitTime") >= post.getLongValue("effectiveTime")) {
                    throw new Cloud.CloudException("PARAM_ILLEGAL", "The pass must end after it starts");
                }
                JSONObject visitor = new JSONObject(post);
                visitor.put("visitorId", "v-" + cloud.newId());
                visitor.put("visitorStatus", 1);
                cloud.data().getJSONArray("visitors").add(visitor);
                JSONObject created = new JSONObject();
                created.put("visitorId", visitor.get("visitorId"));
                created.put("QRContent", qrContent(visitor));
                return created;
            }
        });
        cloud.register("tuya.industry.estate.visitor.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject visitor = cloud.find("visitors", "visitorId", post.get("visitorId"));
                JSONObject info = (JSONObject) visitor.clone();
                info.put("ownerName", cloud.user().get("nickName"));
                info.put("projectName", cloud.find("projects", "projectId", visitor.get("projectId")).get("communityName"));
                info.put("roomAddress", address(cloud, home(cloud, visitor)));
                info.put("QRContent", qrContent(visitor));
                info.put("expire", visitor.getLongValue("effectiveTime") < System.currentTimeMillis() ? 0 : 1);
                return info;
            }
        });
        cloud.register("tuya.industry.estate.visitor.qr.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject qr = new JSONObject();
                qr.put("QRContent", qrContent(cloud.find("visitors", "visitorId", post.get("visitorId"))));
                return qr;
            }
        });
        cloud.register("tuya.industry.estate.visitor.log.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                home(cloud, post);
                JSONArray records = new JSONArray();
                JSONArray visitors = cloud.data().getJSONArray("visitors");
                for (int i = visitors.size() - 1; i >= 0; i--) {
                    JSONObject visitor = visitors.getJSONObject(i);
                    if (visitor.getString("roomId").equals(post.getString("roomId"))
                            && visitor.getIntValue("visitorStatus") == post.getIntValue("visitorStatus")) {
                        JSONObject record = (JSONObject) visitor.clone();
                        record.put("visitorTime", visitor.get("visitTime"));
                        records.add(record);
                    }
                }
                int size = post.getIntValue("pageSize");
                int from = Math.min((post.getIntValue("pageNo") - 1) * size, records.size());
                JSONObject page = new JSONObject();
                page.put("list", new JSONArray(records.subList(from, Math.min(from + size, records.size()))));
                page.put("totalCount", records.size());
                return page;
            }
        });
    }

    /** The home of the posted room, which must belong to the posted project. */
    private static JSONObject home(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        JSONObject home = cloud.find("homes", "roomId", post.get("roomId"));
        if (!home.getString("projectId").equals(post.getString("projectId"))) {
            throw new Cloud.CloudException("NOT_FOUND", "room " + post.get("roomId") + " is not in project " + post.get("projectId"));
        }
        return home;
    }

    private static String address(Cloud cloud, JSONObject home) throws Cloud.CloudException {
        return cloud.find("projects", "projectId", home.get("projectId")).getString("communityName") + ", " + home.getString("name");
    }

    private static String qrContent(JSONObject visitor) {
        return "visitor:" + visitor.getString("visitorId") + ":" + visitor.getString("projectId") + ":" + visitor.getString("effectiveTime");
    }
}
