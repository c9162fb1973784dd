/*
 * Drives the community home tab by keeping the current home with its project and room, and by
 * opening the targets of the tab's sections. loadHome fetches the home info, stores projectId and
 * roomId in fields and in the "communityRoomInfo" prefs, and fills the view. Every later open()
 * call attaches those fields, so a target opened before the first successful load gets empty
 * project and room ids. A home switch comes through showHomeSelector or onResume, and both end in
 * loadHome. Web pages are built on the H5 base from prefs, which falls back to the default.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.home.domain.bean.RecommendBean;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;

/**
 * Loads the current home of the community home tab and opens what its sections lead to.
 */
public class CommunityHomePresenter {
    private final Context context;
    private final ICommunityHomeView view;
    private final CommunityHomeBusiness business = new CommunityHomeBusiness();
    private long homeId;
    /**
     * These stay empty, not null, until a home loads, so open() never puts null extras.
     */
    private String projectId = "";
    private String roomId = "";
    private boolean guestMode;
    private boolean announcementEnabled;

    public CommunityHomePresenter(Context context, ICommunityHomeView view) {
        this.context = context;
        this.view = view;
        // The starting home id is whatever the family service's b() returns, and onResume compares
        // against the same call later.
        homeId = familyService().b();
    }

    private static AbsFamilyService familyService() {
        return (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
    }

    public long getHomeId() {
        return homeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isGuestMode() {
        return guestMode;
    }

    public boolean isAnnouncementEnabled() {
        return announcementEnabled;
    }

    /**
     * Loads the home and its community; the room and project become the current ones (prefs
     * "communityRoomInfo"), then the view gets the manager's name and the title.
     */
    public void loadHome(long homeId) {
        this.homeId = homeId;
        business.requestHomeInfo(homeId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject home, String apiName) {
                // A failure only ends the refresh: the previous project, room and flags stay in
                // place, but homeId already holds the new id.
                view.finishRefresh();
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject home, String apiName) {
                projectId = home.getString("projectId");
                roomId = home.getString("roomId");
                // getBooleanValue yields false when the key is missing, so a home without these
                // flags is not a guest house and has announcements off.
                guestMode = home.getBooleanValue("guestHouse");
                announcementEnabled = home.getBooleanValue("announcementEnabled");
                PreferenceStore store = new PreferenceStore(context, "communityRoomInfo");
                store.putStringValue("currentProjectId", projectId);
                store.putStringValue("currentRoomId", roomId);
                view.showManagerName(home.getString("corporationName"));
                view.updateHomeTitle(home.getString("communityName"));
            }
        });
    }

    /**
     * Lists the user's houses; the chosen one becomes the current home and loads.
     */
    public void showHomeSelector() {
        business.requestHomeList(new Business.ResultListener<ArrayList<HomeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<HomeBean> homes, String apiName) {
                ToastUtils.showToast(context, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, final ArrayList<HomeBean> homes, String apiName) {
                // Dialog rows follow the list order, so the which index of a click points back
                // into homes. An empty list shows a dialog with no rows.
                String[] names = new String[homes.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = homes.get(i).getName();
                }
                new AlertDialog.Builder(context)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The family service is switched as well as this presenter, so
                                // both name the chosen home.
                                familyService().shiftCurrentHome(homes.get(which).getHomeId());
                                loadHome(homes.get(which).getHomeId());
                            }
                        })
                        .show();
            }
        });
    }

    public void onBannerClick(BannerListResponseBean banner) {
        open(banner.getJumpUrl());
    }

    public void onServiceClick(CommHomeServiceListBean service) {
        open(service.getJumpUrl());
    }

    public void openAnnouncementList() {
        // The announcement list opens as the route name "community_service_message", so it gets
        // the project, room and home extras from open().
        openPage("community_service_message");
    }

    public void openPage(String route) {
        open(route);
    }

    public void onRecommendClick(String projectId, RecommendBean recommend) {
        // This uses the projectId argument, not the loaded one. With base B, id 7 and project p,
        // it opens B/recommend/detail?id=7&projectId=p.
        WebNavigator.openUrl(context, String.format(h5Base() + "/recommend/detail?id=%s&projectId=%s", recommend.getId(), projectId));
    }

    public void openRecommendList(Context context, String projectId) {
        WebNavigator.openUrl(context, String.format(h5Base() + "/recommend/list?projectId=%s", projectId));
    }

    /**
     * Coming back to the tab after the current home was switched elsewhere loads that home.
     */
    public void onResume() {
        long currentHomeId = familyService().b();
        // Only a differing id reloads, so coming back to the tab with the same home makes no
        // request.
        if (currentHomeId != homeId) {
            loadHome(currentHomeId);
        }
    }

    /**
     * Nothing is held while the tab is stopped.
     */
    public void onStop() {
    }

    /**
     * A web link opens in the web screen; a route name gets the current project, room and home.
     */
    private void open(String target) {
        // A null or empty jump URL is ignored, so an item without a target opens nothing.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // Any target that starts with "http", including "https", opens as a web page with no
        // extras.
        if (target.startsWith("http")) {
            WebNavigator.openUrl(context, target);
            return;
        }
        InterceptRequest request = new InterceptRequest(context, target);
        request.putExtra("project_id", projectId);
        request.putExtra("room_id", roomId);
        request.putExtra("homeId", String.valueOf(homeId));
        WebNavigator.navigate(request);
    }

    private String h5Base() {
        String h5Url = new PreferenceStore(context, "communityH5ConfigInfo").getStringValue("currentH5Config", "");
        // An empty stored value falls back to H5ConfigDefaults, and so does a missing one, since
        // the lookup's default is "".
        return TextUtils.isEmpty(h5Url) ? H5ConfigDefaults.getDefaultH5Url() : h5Url;
    }
}
