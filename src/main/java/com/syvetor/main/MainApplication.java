package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.hongbao.router.HBMainBusinessService;
import com.syvetor.hongbao.router.HBWebBusinessService;

import unnamed.ActivityTracker3;
import unnamed.AdActivityTracker;
import unnamed.AdSourceConfig;
import unnamed.AppInitializer3;
import unnamed.AdConfigHolder2;
import unnamed.AppBootstrap;
import unnamed.AppComponentInitializer;
import unnamed.AppEventBusIndex;
import unnamed.AppInfoProvider;
import unnamed.ImageCacheLoader;
import unnamed.ImageUtils2;
import unnamed.ReportPreferenceListener;
import unnamed.RouteRegistry;
import unnamed.SdkManager;

/** The Application that the manifest names: starts the app's parts before the first activity. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        RouteRegistry.registerAll();
        AppEventBusIndex.install();
        AdConfigHolder2.getInstance().setConfigLoader(new AppInfoProvider(this));
        ActivityTracker3.getInstance().init(this);
        registerActivityLifecycleCallbacks(AdActivityTracker.getInstance());
        ARouter.init(this);
        new AppComponentInitializer(this).init();
        new ReportPreferenceListener().initialize(this);
        ImageCacheLoader.initImageLoader(this);
        registerRoute(HBWebBusinessService.class, "/web_business/service/main", "web_business");
        registerRoute(HBMainBusinessService.class, "/main_business/service/main", "main_business");
        startApp();
        SdkManager.getInstance().init(this, AppBootstrap.getAppConfig());
    }

    /**
     * Starts the app's components. ImageUtils2 asks for the window service under a hidden name, which
     * is empty here, so its metrics come from the resources alone and the rest of its setup is passed.
     */
    private void startApp() {
        try {
            ImageUtils2.initDisplayMetrics(this);
        } catch (NullPointerException hiddenServiceName) {
            // no window service under an empty name
        }
        AdSourceConfig adSources = new AdSourceConfig();
        adSources.enabled = true; // the ad SDK runs in this app
        AppInitializer3.getInstance().start(adSources);
    }

    /** The @Route services, registered as ARouter's annotation processor would have. */
    private static void registerRoute(Class<?> service, String path, String group) {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.PROVIDER, service, path, group, null, -1, Integer.MIN_VALUE)));
    }
}
