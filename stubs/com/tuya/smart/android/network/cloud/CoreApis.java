// Stand-in for the maker's cloud: the APIs of the app's core (current home, real-time log).
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONObject;

final class CoreApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.m.home.detail", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                return cloud.find("homes", "homeId", post.get("homeId"));
            }
        });
        cloud.register("m.hades.app.real.time.log", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) {
                cloud.list("realTimeLogs").add(post.getString("data"));
                return true;
            }
        });
    }
}
