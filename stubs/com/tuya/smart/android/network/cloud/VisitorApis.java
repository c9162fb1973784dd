// Stand-in for the maker's cloud: the visitor-pass APIs, answered from the seed's "homes", "houses" (a room's owner),
// "visitorConfigs" and "visitors" and the passes created since the start.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class VisitorApis implements Cloud.Api {
    private static final String[] APIS = {"tuya.industry.estate.app.community.query", "tuya.industry.estate.owner.info",
            "tuya.industry.estate.app.visitors.config.query", "tuya.industry.estate.visitor.info.create",
            "tuya.industry.estate.visitor.info", "tuya.industry.estate.visitor.qr.info", "tuya.industry.estate.visitor.log.list"};
    private final Cloud cloud;
    private final int api;

    private VisitorApis(Cloud cloud, int api) {
        this.cloud = cloud;
        this.api = api;
    }

    static void register(Cloud cloud) {
        for (int i = 0; i < APIS.length; i++) {
            cloud.register(APIS[i], new VisitorApis(cloud, i));
        }
    }

    @Override
    public Object answer(JSONObject post) throws Cloud.CloudException {
        switch (api) {
            case 0:
                JSONObject home = cloud.find("homes", "homeId", post.get("homeId"));
                return Cloud.json("communityId", home.get("projectId"), "roomId", home.get("roomId"),
                        "auditStatus", home.get("auditStatus"), "defaultCommunity", home.get("guestHouse"));
            case 1:
                JSONObject owner = owner(post);
                return Cloud.json("ownerName", owner.get("nickName"), "ownerMobile", owner.get("mobile"),
                        "ownerAddress", address(post));
            case 2:
                return Cloud.json("hasCar", cloud.find("visitorConfigs", "projectId", post.get("projectId")).get("hasCar"));
            case 3:
                address(post);
                if (post.getLongValue("visitTime") >= post.getLongValue("effectiveTime")) {
                    throw new Cloud.CloudException("PARAM_ILLEGAL", "The pass must end after it starts");
                }
                post.put("visitorId", "v-" + cloud.newId());
                post.put("visitorStatus", 1);
                cloud.data().getJSONArray("visitors").add(post);
                return Cloud.json("visitorId", post.get("visitorId"), "QRContent", qrContent(post));
            case 4:
                JSONObject info = (JSONObject) cloud.find("visitors", "visitorId", post.get("visitorId")).clone();
                info.putAll(Cloud.json("ownerName", owner(info).get("nickName"), "roomAddress", address(info), "visitorTime", info.get("visitTime"),
                        "projectName", cloud.find("projects", "projectId", info.get("projectId")).get("communityName"),
                        "QRContent", qrContent(info), "expire", info.getLongValue("effectiveTime") < System.currentTimeMillis() ? 0 : 1));
                return info;
            case 5:
                return Cloud.json("QRContent", qrContent(cloud.find("visitors", "visitorId", post.get("visitorId"))));
            default:
                address(post);
                JSONArray records = new JSONArray();
                JSONArray visitors = cloud.data().getJSONArray("visitors");
                for (int i = visitors.size() - 1; i >= 0; i--) {
                    JSONObject visitor = (JSONObject) visitors.getJSONObject(i).clone();
                    if (visitor.get("roomId").equals(post.get("roomId")) && visitor.get("visitorStatus").equals(post.get("visitorStatus"))) {
                        visitor.put("visitorTime", visitor.get("visitTime"));
                        records.add(visitor);
                    }
                }
                int size = post.getIntValue("pageSize");
                int from = Math.min((post.getIntValue("pageNo") - 1) * size, records.size());
                return Cloud.json("list", records.subList(from, Math.min(from + size, records.size())), "totalCount", records.size());
        }
    }

    /** The address of the posted room of the posted project. */
    private String address(JSONObject post) throws Cloud.CloudException {
        JSONObject home = cloud.find("homes", "roomId", post.get("roomId"));
        return cloud.find("projects", "projectId", home.get("projectId").equals(post.get("projectId")) ? post.get("projectId") : "")
                .getString("communityName") + ", " + home.getString("name");
    }

    /** The owner of the posted room, from the seed's houses and their members. */
    private JSONObject owner(JSONObject post) throws Cloud.CloudException {
        return Cloud.find(cloud.find("houses", "houseId", post.get("roomId")).getJSONArray("members"), "owner", "role", "Owner");
    }

    private static String qrContent(JSONObject visitor) {
        return "visitor:" + visitor.get("visitorId") + ":" + visitor.get("projectId") + ":" + visitor.get("effectiveTime");
    }
}
