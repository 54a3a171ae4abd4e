package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The OAID (DeviceIdLoader over the MSA SDK) is asked for after consent and kept for MdidProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OaidAfterConsentTest.DeviceWithOaid.class, instrumentedPackages = "com.bun.miitmdid")
public class OaidAfterConsentTest {

    /** A device whose MSA service gives an OAID (this host gives none). */
    @Implements(MdidSdkHelper.class)
    public static class DeviceWithOaid {
        @Implementation
        protected static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
            listener.OnSupport(true, new IdSupplier() {
                public boolean isSupported() {
                    return true;
                }

                public String getOAID() {
                    return "oaid-1";
                }
            });
            return 0;
        }
    }

    @Test
    public void theOaidIsAskedForOnceTheUserHasAgreed() {
        assertNull(ComponentManager.getInstance().getMdidProvider().getMdidInfo().getOaid());
        // the ad layer's start after consent (AppInitializer3.registerComponents), before the agreement's boolean
        // is kept under the loader's hidden key
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        assertEquals("oaid-1", ComponentManager.getInstance().getMdidProvider().getMdidInfo().getOaid());
    }
}
