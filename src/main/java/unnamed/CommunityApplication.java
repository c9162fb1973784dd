/*
 * Application start that sets up the platform SDKs and the image loader, and fills the
 * ServiceManager with one implementation per abstract service name. It then maps route names to
 * the handlers WebNavigator dispatches to, and finally sends a logged-in user event to the routes.
 * Order matters: AppContext must hold the application before anything looks it up, and services
 * and routes must exist before the event is sent.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.community.visitor.CommunityVisitorService;
import com.tuya.community.visitor.VisitorApp;
import com.tuya.community.visitor.api.AbsCommunityVisitorService;
import com.tuya.community.house.certification.HouseCertificationService;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.urgenthelp.view.UrgentHelpApp;
import com.tuya.community.urgenthelp.view.UrgentHelpService;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.FamilyService;
import com.tuya.smart.community.feedback.CommunityFeedbackService;
import com.tuya.smart.community.feedback.FeedbackApp;
import com.tuya.smart.community.feedback.api.AbsCommunityFeedbackService;
import com.tuya.smart.community.home.CommunityHomeApp;
import com.tuya.smart.community.home.CommunityHomeService;
import com.tuya.smart.community.home.CommunityPropertyRegister;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.mobile.CommMobileEnterService;
import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.routerinterceptor.CommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.service.api.AbsCommServiceEnterService;
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.CommServiceService;
import com.tuya.smart.community.service.view.CommonServiceEnterService;
import com.tuya.smart.community.service.view.CommunityServiceApp;
import com.tuya.smart.community.house.security.HouseSecurityApp;
import com.tuya.smart.community.visual.VisualTalkApp;
import com.tuya.smart.community.workorder.WorkOrderApp;
import com.tuya.smart.community.interaction.AbsCommunityInteractionServiceImpl;
import com.tuya.smart.community.interaction.CommunityInteractionApp;
import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyacommunity_publicmonitor.PublicMonitorApp;

/**
 * The start: registers every service (abstract class name to implementation) and every route name,
 * and starts the stand-ins of the host and the cloud.
 */
public class CommunityApplication extends Application {

    @Override
    public void onCreate() {
        // Android requires an Application.onCreate override to call super first.
        super.onCreate();
        // This runs first, so code that reaches the application through AppContext during the
        // steps below gets it instead of null.
        AppContext.init(this);
        // The SDK is set up before the cloud is started, and before any service or route is
        // created.
        TuyaSdk.init(this);
        Cloud.getInstance().start();
        // The constant comes first, so a null fingerprint cannot throw.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            // Robolectric is the host: Fresco's native libraries are not loaded there.
            SoLoader.setInTestMode();
        }
        // Fresco must be initialised before any of its drawee views is inflated; here that happens
        // before any screen exists.
        Fresco.initialize(this);
        // Analytics is keyed by the global preferences key that PreferencesUtil gives for the
        // network's app id.
        StatInitializer.init(this, PreferencesUtil.getGlobalPrefrencesKey(TuyaSmartNetWork.mAppId));
        // Services are registered before routes, so a route handler created later can already find
        // them.
        registerServices(ServiceManager.getInstance());
        // Routes must be registered before the event below, since sendEvent can only reach routes
        // already known to WebNavigator.
        registerRoutes();
        // The user of the cloud stand-in is signed in from the start.
        Bundle login = new Bundle();
        // The event carries login=true, which routes read from the bundle given to invokeEvent.
        login.putBoolean("login", true);
        WebNavigator.sendEvent("global_user_event", login);
    }

    private void registerServices(ServiceManager services) {
        // Each key is the abstract class's name, so callers look a service up with that class's
        // getName() through AppContext.findService or getService.
        services.registerService(AbsFamilyService.class.getName(), new FamilyService());
        services.registerService(AbsCommunityHomeService.class.getName(), new CommunityHomeService());
        // The push spec is added before the service is registered, so anyone who fetches the
        // service already finds the spec.
        PushCenterService pushCenter = new PushCenterService();
        pushCenter.registerPushSpec(new CommunityPropertyRegister());
        services.registerService(PushCenterService.class.getName(), pushCenter);
        // service
        services.registerService(AbsCommunityUrlInterceptorService.class.getName(), new CommunityUrlInterceptorService());
        services.registerService(AbsCommServiceService.class.getName(), new CommServiceService());
        services.registerService(AbsCommServiceEnterService.class.getName(), new CommonServiceEnterService());
        services.registerService(AbsCommMobileEnterService.class.getName(), new CommMobileEnterService());
        // feedback
        services.registerService(AbsCommunityFeedbackService.class.getName(), new CommunityFeedbackService());
        // interaction
        services.registerService(AbsCommunityInteractionService.class.getName(), new AbsCommunityInteractionServiceImpl());
        // visitor
        services.registerService(AbsCommunityVisitorService.class.getName(), new CommunityVisitorService());
        // family
        services.registerService(AbsHouseCertificationService.class.getName(), new HouseCertificationService());
        // urgent
        services.registerService(AbsCommunityUrgentHelpService.class.getName(), new UrgentHelpService());
    }

    /**
     * registerRoute takes a handler and any number of names, so one handler can serve several
     * entry points.
     */
    private void registerRoutes() {
        // The name "home" goes to the home tab handler on its own.
        WebNavigator.registerRoute(new HomeTabApp(), "home");
        // All these names reach one handler, which tells them apart by the url passed to route.
        WebNavigator.registerRoute(new CommunityHomeApp(), "community_service_visitors", "community_service_my_car",
                "community_service_door_control", "community_service_camera", "community_visual_talk",
                "community_house_security", "community_urgent_help_home", "community_property_detail");
        // service
        WebNavigator.registerRoute(new CommunityServiceApp(), "community_service_survey", "community_service_message",
                "community_service_pay", "community_service_elevator_control", "community_service_environment_info",
                "community_service_comm_mobile");
        // feedback
        WebNavigator.registerRoute(new FeedbackApp(), "community_service_feedback");
        // This name is separate from community_house_security above, which goes to
        // CommunityHomeApp; this one reaches the house security handler.
        WebNavigator.registerRoute(new HouseSecurityApp(), "community_house_security_main");
        // camera
        WebNavigator.registerRoute(new VisualTalkApp(), "ROUTER_VISUAL_TALK_DEVICE_LIST", "VISUAL_TALK_BY_PUSH");
        // The public monitor handler gets a single route name.
        WebNavigator.registerRoute(new PublicMonitorApp(), "community_public_monitor");
        // workorder
        WebNavigator.registerRoute(new WorkOrderApp(), "community_service_work_order", "community_choose_pic_preview");
        // interaction
        WebNavigator.registerRoute(new CommunityInteractionApp(), "community_interaction_main");
        // visitor
        WebNavigator.registerRoute(new VisitorApp(), "visitor_generate", "visitor_record");
        // urgent
        WebNavigator.registerRoute(new UrgentHelpApp(), "community_urgent_help");
    }
}
