// Stand-in for the maker's cloud: the user's smart scenes (list, switch on or off, detail, add or
// edit, delete), the user's cars in a project and the one-click actions, answered from the seed data.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SceneApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.scene.list", post -> mine(cloud, "scenes", post.getString("projectId")));
        cloud.register("tuya.industry.estate.app.scene.car.list", post -> mine(cloud, "cars", post.getString("projectId")));
        cloud.register("tuya.industry.estate.app.scene.action.list", post -> cloud.data().getJSONArray("sceneActions"));
        cloud.register("tuya.industry.estate.app.scene.detail", post -> scene(cloud, post));
        cloud.register("tuya.industry.estate.app.scene.effective.update", post -> {
            scene(cloud, post).put("effective", post.getBooleanValue("effective"));
            return true;
        });
        cloud.register("tuya.industry.estate.app.scene.delete",
                post -> cloud.data().getJSONArray("scenes").remove(scene(cloud, post)));
        cloud.register("tuya.industry.estate.app.scene.save", post -> {
            JSONObject saved = JSON.parseObject(JSON.toJSONString(post));
            if (saved.getString("name") == null || saved.getString("name").trim().isEmpty()) {
                throw new Cloud.CloudException("PARAM_ERROR", "The scene has no name");
            }
            saved.put("checkResult", 0);
            if (post.get("sceneUserId") == null) {
                cloud.find("projects", "projectId", post.get("projectId"));
                saved.put("sceneUserId", cloud.newId());
                saved.put("uid", cloud.user().getString("uid"));
                saved.put("effective", true);
                cloud.data().getJSONArray("scenes").add(saved);
            } else {
                scene(cloud, post).putAll(saved);
            }
            return saved.getString("sceneUserId");
        });
    }

    /** The signed-in user's items of an array of the data in a project; an unknown project is an error. */
    private static JSONArray mine(Cloud cloud, String array, String projectId) throws Cloud.CloudException {
        cloud.find("projects", "projectId", projectId);
        JSONArray items = new JSONArray();
        for (Object item : cloud.data().getJSONArray(array)) {
            JSONObject object = (JSONObject) item;
            if (projectId.equals(object.getString("projectId")) && cloud.user().getString("uid").equals(object.getString("uid"))) {
                items.add(object);
            }
        }
        return items;
    }

    private static JSONObject scene(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        JSONObject scene = cloud.find("scenes", "sceneUserId", post.get("sceneUserId"));
        if (!cloud.user().getString("uid").equals(scene.getString("uid"))) {
            throw new Cloud.CloudException("NOT_FOUND", "scene " + post.get("sceneUserId") + " is not the user's");
        }
        return scene;
    }
}
