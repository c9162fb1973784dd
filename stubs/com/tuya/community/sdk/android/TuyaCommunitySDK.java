// Stand-in for the maker's community SDK: a home's community and the signed-in user, read from the
// cloud stand-in's data.
package com.tuya.community.sdk.android;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.smart.android.network.cloud.Cloud;

public class TuyaCommunitySDK {

    public static CommunityHome newCommunityHomeInstance(long homeId) {
        return new CommunityHome(homeId);
    }

    public static class CommunityHome {
        private final long homeId;

        CommunityHome(long homeId) {
            this.homeId = homeId;
        }

        /** The home's community, or null for an unknown home. */
        public TuyaCommunityHomeBean getCommunityHomeBean() {
            Cloud cloud = Cloud.getInstance();
            try {
                JSONObject home = cloud.find("homes", "homeId", homeId);
                TuyaCommunityHomeBean bean = new TuyaCommunityHomeBean();
                bean.setProjectId(home.getString("projectId"));
                bean.setGuestHouse(home.getBooleanValue("guestHouse"));
                bean.setCommunityName(cloud.find("projects", "projectId", bean.getProjectId()).getString("communityName"));
                return bean;
            } catch (Cloud.CloudException e) {
                return null;
            }
        }
    }

    public static CommunityUserInstance getCommunityUserInstance() {
        return new CommunityUserInstance();
    }

    public static class CommunityUserInstance {

        /** The cloud's signed-in user. */
        public CommunityUser getUser() {
            return Cloud.getInstance().user().toJavaObject(CommunityUser.class);
        }
    }
}
