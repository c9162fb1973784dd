// Stand-in for the maker's cloud: the APIs of the community home (the home and its community,
// H5 base, banners, services, announcements, recommendations), answered from the seed data.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class HomeApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.home.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject home = cloud.find("homes", "homeId", post.get("homeId"));
                JSONObject project = cloud.find("projects", "projectId", home.get("projectId"));
                JSONObject info = new JSONObject(home);
                info.put("communityName", project.get("communityName"));
                info.put("corporationName", project.get("corporationName"));
                info.put("announcementEnabled", project.get("announcementEnabled"));
                return info;
            }
        });
        cloud.register("tuya.industry.estate.app.home.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) {
                return cloud.data().getJSONArray("homes");
            }
        });
        cloud.register("tuya.industry.estate.app.h5.config", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject config = new JSONObject();
                config.put("h5Url", cloud.find("projects", "projectId", post.get("projectId")).get("h5Url"));
                return config;
            }
        });
        cloud.register("tuya.industry.estate.app.banner.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return ofProject(cloud, "banners", post.getString("projectId"));
            }
        });
        cloud.register("tuya.industry.estate.app.service.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                String typeId = post.getString("serviceTypeId");
                boolean homePageOnly = "true".equals(post.getString("homePage"));
                JSONArray types = new JSONArray();
                for (Object item : ofProject(cloud, "serviceTypes", post.getString("projectId"))) {
                    JSONObject type = (JSONObject) item;
                    if (typeId != null && !typeId.isEmpty() && !typeId.equals(type.getString("serviceTypeId"))) {
                        continue;
                    }
                    JSONArray services = new JSONArray();
                    for (Object service : type.getJSONArray("communityServiceList")) {
                        if (!homePageOnly || ((JSONObject) service).getBooleanValue("homePage")) {
                            services.add(service);
                        }
                    }
                    JSONObject answer = (JSONObject) type.clone();
                    answer.put("communityServiceList", services);
                    types.add(answer);
                }
                return types;
            }
        });
        cloud.register("tuya.industry.estate.app.announcement.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return ofProject(cloud, "announcements", post.getString("projectId"));
            }
        });
        cloud.register("tuya.industry.estate.app.recommend.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray recommends = ofProject(cloud, "recommends", post.getString("projectId"));
                int size = post.getBooleanValue("all") ? recommends.size() : Math.min(post.getIntValue("pageSize"), recommends.size());
                JSONObject page = new JSONObject();
                page.put("data", new JSONArray(recommends.subList(0, size)));
                return page;
            }
        });
    }

    /** The items of an array of the data that belong to a project; an unknown project is an error. */
    private static JSONArray ofProject(Cloud cloud, String array, String projectId) throws Cloud.CloudException {
        cloud.find("projects", "projectId", projectId);
        JSONArray items = new JSONArray();
        for (Object item : cloud.data().getJSONArray(array)) {
            if (projectId.equals(((JSONObject) item).getString("projectId"))) {
                items.add(item);
            }
        }
        return items;
    }
}
