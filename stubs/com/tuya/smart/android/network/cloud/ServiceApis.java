// Stand-in for the maker's cloud: the community's contact phone numbers of the services tab,
// answered from the seed data. The services tab's service types come from HomeApis' service list.
package com.tuya.smart.android.network.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ServiceApis {

    static void register(final Cloud cloud) {
        cloud.register("tuya.industry.estate.app.community.mobile.list", new Cloud.Api() {
            @Override
            public Object answer(JSONObject post) throws Cloud.CloudException {
                String projectId = post.getString("projectId");
                cloud.find("projects", "projectId", projectId);
                JSONArray mobiles = new JSONArray();
                for (Object item : cloud.data().getJSONArray("communityMobiles")) {
                    if (projectId.equals(((JSONObject) item).getString("projectId"))) {
                        mobiles.add(item);
                    }
                }
                return mobiles;
            }
        });
    }
}
