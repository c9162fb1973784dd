package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.community.urgenthelp.view.UrgentHelpApp;
import com.tuya.community.urgenthelp.view.UrgentHelpService;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.FamilyService;
import com.tuya.smart.community.home.CommunityHomeApp;
import com.tuya.smart.community.home.CommunityHomeService;
import com.tuya.smart.community.home.CommunityPropertyRegister;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * The start: registers every service (abstract class name to implementation) and every route name,
 * and starts the stand-ins of the host and the cloud.
 */
public class CommunityApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        TuyaSdk.init(this);
        Cloud.getInstance().start();
        if ("robolectric".equals(Build.FINGERPRINT)) {
            // Robolectric is the host: Fresco's native libraries are not loaded there.
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
        registerServices(ServiceManager.getInstance());
        registerRoutes();
        // The user of the cloud stand-in is signed in from the start.
        Bundle login = new Bundle();
        login.putBoolean("login", true);
        WebNavigator.sendEvent("global_user_event", login);
    }

    private void registerServices(ServiceManager services) {
        services.registerService(AbsFamilyService.class.getName(), new FamilyService());
        services.registerService(AbsCommunityHomeService.class.getName(), new CommunityHomeService());
        PushCenterService pushCenter = new PushCenterService();
        pushCenter.registerPushSpec(new CommunityPropertyRegister());
        services.registerService(PushCenterService.class.getName(), pushCenter);
        // urgent
        services.registerService(AbsCommunityUrgentHelpService.class.getName(), new UrgentHelpService());
    }

    private void registerRoutes() {
        WebNavigator.registerRoute(new HomeTabApp(), "home");
        WebNavigator.registerRoute(new CommunityHomeApp(), "community_service_visitors", "community_service_my_car",
                "community_service_door_control", "community_service_camera", "community_visual_talk",
                "community_house_security", "community_urgent_help_home", "community_property_detail");
        // urgent
        WebNavigator.registerRoute(new UrgentHelpApp(), "community_urgent_help");
    }
}
