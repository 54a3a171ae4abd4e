/*
 * Application startup hook that installs a crash handler before the base initialization, then
 * builds a ComponentConfig with debug on, an ad-init flag and a prepared AdProvider, and hands it
 * to the SDK service.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppComponentInitializer extends ApplicationHolder {
    @Override
    public void init() {
        new CrashHandler2().install();
        super.init();
        ComponentConfig config = new ComponentConfig();
        config.debug = true;
        config.enableAdInit = DebugFlags2.isAdInitEnabled();
        (config.adProvider = new AdProvider()).prepare();
        ComponentManager.Companion.getInstance().getSdkService().init(config);
    }

    public AppComponentInitializer(Application application) {
        super(application);
    }
}
