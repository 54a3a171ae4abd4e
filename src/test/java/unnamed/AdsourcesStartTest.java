package unnamed;

import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.BaiduAdSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjAdSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtAdSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouAdSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The four ad networks register at start: androidx.startup's provider in the manifest runs their
 * initializers when the app starts (Android creates the manifest's providers at start; Robolectric
 * leaves that step to the test).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsourcesStartTest {

    @Test
    public void theFourNetworksRegisterAtStart() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.hongbao.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());

        assertTrue(startup.isEagerlyInitialized(CsjAdSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(GdtAdSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(BaiduAdSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized((Class) KuaishouAdSourceInitializer.class));
    }
}
