package unnamed;

import android.app.Application;

import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.FamilyService;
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
        registerServices(ServiceManager.getInstance());
        registerRoutes();
    }

    private void registerServices(ServiceManager services) {
        services.registerService(AbsFamilyService.class.getName(), new FamilyService());
    }

    private void registerRoutes() {
        WebNavigator.registerRoute(new HomeTabApp(), "home");
    }
}
