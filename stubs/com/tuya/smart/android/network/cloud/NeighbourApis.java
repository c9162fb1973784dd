// Stand-in for the maker's cloud: the neighbour APIs (a community's posts and their comments),
// answered from the data's "neighbourPosts", newest first.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

final class NeighbourApis {
    private static final String API = "tuya.industry.estate.app.neighbour.";

    static void register(final Cloud cloud) {
        cloud.register(API + "list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                JSONArray posts = new JSONArray();
                for (Object item : cloud.data().getJSONArray("neighbourPosts")) {
                    if (post.get("projectId").equals(((JSONObject) item).get("projectId"))) {
                        posts.add(view(cloud, (JSONObject) item, 2));
                    }
                }
                return page(posts, post);
            }
        });
        cloud.register(API + "detail", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return view(cloud, find(cloud, post), 0);
            }
        });
        cloud.register(API + "publish", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                JSONObject created = created(cloud, post, "neighbourPostId");
                created.put("comments", new JSONArray());
                cloud.data().getJSONArray("neighbourPosts").add(0, created);
                return created.get("neighbourPostId");
            }
        });
        cloud.register(API + "delete", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return cloud.data().getJSONArray("neighbourPosts").remove(find(cloud, post));
            }
        });
        cloud.register(API + "comment.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return page(find(cloud, post).getJSONArray("comments"), post);
            }
        });
        cloud.register(API + "comment.add", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                find(cloud, post).getJSONArray("comments").add(0, created(cloud, post, "commentId"));
                return true;
            }
        });
    }

    private static JSONObject find(Cloud cloud, JSONObject post) throws Cloud.CloudException {
        try {
            return cloud.find("neighbourPosts", "neighbourPostId", post.get("neighbourPostId"));
        } catch (Cloud.CloudException e) {
            throw new Cloud.CloudException("NEIGHBOUR_NOT_EXIST", "This post has been deleted");
        }
    }

    /** The posted fields, written now by the signed-in user under a new id. */
    private static JSONObject created(Cloud cloud, JSONObject post, String idKey) {
        JSONObject created = new JSONObject(post);
        created.put(idKey, cloud.newId());
        created.put("uid", cloud.user().get("uid"));
        created.put("userName", cloud.user().get("nickName"));
        created.put("gmtCreate", System.currentTimeMillis());
        return created;
    }

    /** A post as the signed-in user sees it, with its first comments. */
    private static JSONObject view(Cloud cloud, JSONObject post, int comments) {
        JSONObject view = new JSONObject(new HashMap<String, Object>(post));
        view.put("commentCount", post.getJSONArray("comments").size());
        view.put("showDelete", cloud.user().get("uid").equals(post.get("uid")));
        view.put("comments", first(post.getJSONArray("comments"), comments));
        return view;
    }

    private static JSONArray first(JSONArray items, int count) {
        return new JSONArray(items.subList(0, Math.min(count, items.size())));
    }

    private static JSONArray page(JSONArray items, JSONObject post) {
        int size = post.getIntValue("pageSize");
        int from = Math.min((post.getIntValue("pageNo") - 1) * size, items.size());
        return first(new JSONArray(items.subList(from, items.size())), size);
    }
}
