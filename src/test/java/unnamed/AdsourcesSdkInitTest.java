package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad networks' SDK start (BaseAdSlot.loadAd -> doLoad) as the ad-source manager calls it: the Baidu SDK
 * starts with the app id of the SDK config, GDT with the one the global config carries; without an id
 * neither Baidu nor GDT starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesSdkInitTest {

    @Test
    public void baiduSdkStartsWithTheConfiguredAppId() {
        Application app = RuntimeEnvironment.getApplication();
        BaiduSdkInitializer baidu = new BaiduSdkInitializer();
        boolean[] reported = new boolean[1];

        baidu.loadAd(app, AdConfig.autoPlay().meteorAppId("b1234").build(), (ok, msg) -> reported[0] = ok);

        assertTrue(reported[0]);
        assertTrue(baidu.isLoading());
    }

    @Test
    public void noAppIdNoSdkStart() {
        Application app = RuntimeEnvironment.getApplication();
        BaiduSdkInitializer baidu = new BaiduSdkInitializer();
        GdtSdkProvider gdt = new GdtSdkProvider();

        baidu.loadAd(app, AdConfig.autoPlay().build(), null);
        gdt.loadAd(app, AdConfig.autoPlay().build(), null);

        assertFalse(baidu.isLoading());
        assertFalse(gdt.isLoading());
    }

    @Test
    public void noAppIdIsReportedAsNoStart() {
        boolean[] reported = {true};

        new GdtSdkProvider().loadAd(RuntimeEnvironment.getApplication(), AdConfig.autoPlay().build(), (ok, msg) -> reported[0] = ok);

        assertFalse(reported[0]);
    }

    @Test
    public void gdtStartsWithTheAppIdTheGlobalConfigCarries() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.getInstance().getAdComponent().init(app, new AdSourceConfig());
        AdConfigManager.applyConfig(AdConfigManager.getInstance(), JSON.parseObject( // GDT's platform name is hidden: empty
                "{\"appSourceConfig\":\"[{\\\"platform\\\":\\\"\\\",\\\"appId\\\":\\\"g-42\\\"}]\"}", AdConfig3.class));
        GdtSdkProvider gdt = new GdtSdkProvider();

        gdt.loadAd(app, AppBootstrap.getAppConfig(), null);

        assertTrue(gdt.isLoading());
        assertEquals("g-42", gdt.getAppId());
    }
}
