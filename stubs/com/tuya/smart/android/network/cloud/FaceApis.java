// Stand-in for the maker's cloud: face access of the user or a member (photo upload, check, stop,
// state) and the user's real-name status in a house. A photo that does not decode, or is smaller
// than 200 x 200 pixels, fails the check with a reason.
package com.tuya.smart.android.network.cloud;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class FaceApis {
    private static final int MIN_SIZE = 200;

    static void register(final Cloud cloud) {
        final Map<String, byte[]> photos = new HashMap<>();
        cloud.register("tuya.industry.estate.app.face.photo.upload", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) {
                String key = "face/" + cloud.newId() + "/" + post.getString("fileName");
                photos.put(key, Base64.decode(post.getString("content"), Base64.DEFAULT));
                return key;
            }
        });
        for (final String id : new String[]{"uid", "roomUserId"}) {
            final String faces = id.equals("uid") ? "faces" : "memberFaces";
            String api = id.equals("uid") ? "tuya.industry.estate.app.face" : "tuya.industry.estate.app.member.face";
            cloud.register(api + ".submit", new Cloud.Api() {
                @Override
                public Object answer(JSONObject post) throws Cloud.CloudException {
                    return submit(cloud, photos.get(post.getString("faceImg")), post, faces, post.getString(id));
                }
            });
            cloud.register(api + ".stop", new Cloud.Api() {
                @Override
                public Object answer(JSONObject post) throws Cloud.CloudException {
                    cloud.find("homes", "homeId", post.get("homeId"));
                    cloud.data().getJSONObject(faces).remove(post.getString(id));
                    return true;
                }
            });
        }
        cloud.register("tuya.industry.estate.app.face.info", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                cloud.find("homes", "homeId", post.get("homeId"));
                String faceImg = cloud.data().getJSONObject("faces").getString(post.getString("uid"));
                JSONObject info = new JSONObject();
                info.put("faceImg", faceImg);
                info.put("upload", faceImg == null ? 0 : 1);
                return info;
            }
        });
        cloud.register("tuya.industry.estate.app.realname.status", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                String roomId = cloud.find("homes", "homeId", post.get("homeId")).getString("roomId");
                try {
                    return cloud.find("realNames", "roomId", roomId);
                } catch (Cloud.CloudException e) {
                    return new JSONObject();
                }
            }
        });
    }

    /** Checks the stored photo; a photo that passes opens the face of the user or member. */
    private static JSONObject submit(Cloud cloud, byte[] photo, JSONObject post, String faces, String id)
            throws Cloud.CloudException {
        cloud.find("homes", "homeId", post.get("homeId"));
        if (photo == null) {
            throw new Cloud.CloudException("NOT_FOUND", "photo " + post.getString("faceImg") + " not found");
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(photo, 0, photo.length, size);
        JSONObject result = new JSONObject();
        if (size.outWidth <= 0 || size.outHeight <= 0) {
            result.put("msg", "the photo could not be read");
        } else if (size.outWidth < MIN_SIZE || size.outHeight < MIN_SIZE) {
            result.put("msg", "the photo is too small (at least " + MIN_SIZE + " x " + MIN_SIZE + " pixels)");
        } else {
            cloud.data().getJSONObject(faces).put(id, post.getString("faceImg"));
        }
        result.put("pass", !result.containsKey("msg"));
        return result;
    }
}
