// Stand-in for the maker's cloud: the neighbour APIs (a community's posts, their comments and
// likes, pictures), answered from the data's "neighbourPosts", newest first. Pictures are served
// from where they are stored on this device, so an upload answers the picture's own address.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class NeighbourApis {
    private static final String API = "tuya.industry.estate.app.neighbour.";

    static void register(final Cloud cloud) {
        cloud.register(API + "list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("projects", "projectId", post.get("projectId"));
                JSONArray posts = new JSONArray();
                for (Object item : cloud.data().getJSONArray("neighbourPosts")) {
                    if (post.getString("projectId").equals(((JSONObject) item).getString("projectId"))) {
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
                JSONObject created = new JSONObject();
                created.put("neighbourPostId", "n-" + cloud.newId());
                created.put("projectId", post.get("projectId"));
                created.put("uid", cloud.user().get("uid"));
                created.put("userName", cloud.user().get("nickName"));
                created.put("type", post.getIntValue("type"));
                created.put("content", post.get("content"));
                created.put("pics", post.getJSONArray("pics"));
                created.put("gmtCreate", System.currentTimeMillis());
                created.put("likes", new JSONArray());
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
                return page(comments(cloud, find(cloud, post), Integer.MAX_VALUE), post);
            }
        });
        cloud.register(API + "comment.add", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject comment = new JSONObject();
                comment.put("commentId", "c-" + cloud.newId());
                comment.put("uid", cloud.user().get("uid"));
                comment.put("userName", cloud.user().get("nickName"));
                comment.put("content", post.get("content"));
                comment.put("gmtCreate", System.currentTimeMillis());
                find(cloud, post).getJSONArray("comments").add(0, comment);
                return true;
            }
        });
        cloud.register(API + "comment.delete", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONArray comments = find(cloud, post).getJSONArray("comments");
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.getJSONObject(i).getString("commentId").equals(post.getString("commentId"))) {
                        comments.remove(i);
                        return true;
                    }
                }
                throw new Cloud.CloudException("NEIGHBOUR_COMMENT_NOT_EXIST", "This comment has been deleted");
            }
        });
        cloud.register(API + "like", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                JSONObject liked = find(cloud, post);
                Object uid = cloud.user().get("uid");
                liked.getJSONArray("likes").remove(uid);
                if (post.getBooleanValue("like")) {
                    liked.getJSONArray("likes").add(uid);
                }
                return view(cloud, liked, 2);
            }
        });
        cloud.register(API + "pic.upload", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) {
                return post.get("path");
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

    /** A post as the signed-in user sees it, with its first comments. */
    private static JSONObject view(Cloud cloud, JSONObject post, int comments) {
        JSONObject view = new JSONObject(post);
        JSONArray likes = post.getJSONArray("likes");
        view.put("likeCount", likes.size());
        view.put("liked", likes.contains(cloud.user().get("uid")));
        view.put("commentCount", post.getJSONArray("comments").size());
        view.put("showDelete", cloud.user().get("uid").equals(post.get("uid")));
        view.put("comments", comments(cloud, post, comments));
        return view;
    }

    private static JSONArray comments(Cloud cloud, JSONObject post, int count) {
        JSONArray comments = new JSONArray();
        for (Object item : post.getJSONArray("comments")) {
            if (comments.size() < count) {
                JSONObject comment = new JSONObject((JSONObject) item);
                comment.put("showDelete", cloud.user().get("uid").equals(comment.get("uid")));
                comments.add(comment);
            }
        }
        return comments;
    }

    private static JSONArray page(JSONArray items, JSONObject post) {
        int size = post.getIntValue("pageSize");
        int from = Math.min((post.getIntValue("pageNo") - 1) * size, items.size());
        return new JSONArray(items.subList(from, Math.min(from + size, items.size())));
    }
}
