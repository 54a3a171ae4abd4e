package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base-library jobs run from their nearest callers, as nothing in the tree starts them: the
 * once-a-day server flag (AppInitializer), the Tongdun device fingerprint, the deep-link command of
 * a push payload; and the update check's version filter over the versions the user skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryJobsTest extends WithLocalServer {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearTheCachedParams() {
        // The flag's reset and the fingerprint's events go through EventReporter5's store, whose hidden
        // key an earlier test's privacy agreement may hold as a boolean (README "Hidden strings").
        EventReporter5.getInstance().clearCachedParams();
    }

    @Test
    public void dailyFlagIsAskedOnceADayUntilItIsReset() throws Exception {
        // the flag's name in the answer is a hidden string: ""
        server.putData("g", new JSONObject().put("", true));
        AppInitializer component = new AppInitializer();
        component.setApplication(app);

        AtomicReference<Boolean> flag = new AtomicReference<>();
        component.fetch(flag::set);
        assertEquals(Boolean.TRUE, await(flag));

        // the same day: the kept answer, no second request
        AtomicReference<Boolean> again = new AtomicReference<>();
        component.fetch(again::set);
        assertEquals(Boolean.TRUE, again.get());
        assertEquals(1, server.received("g").size());

        server.putData("g", new JSONObject());
        component.reset(app);
        AtomicReference<Boolean> afterReset = new AtomicReference<>();
        component.fetch(afterReset::set);
        assertEquals(Boolean.FALSE, await(afterReset));
        assertEquals(2, server.received("g").size());
    }

    @Test
    public void aFailedFlagRequestAnswersFalseAndIsNotKept() throws Exception {
        server.putCode("g", 1003);
        AppInitializer component = new AppInitializer();
        component.setApplication(app);
        AtomicReference<Boolean> flag = new AtomicReference<>();
        component.fetch(flag::set);
        assertEquals(Boolean.FALSE, await(flag));

        server.putCode("g", 0);
        server.putData("g", new JSONObject().put("", true));
        AtomicReference<Boolean> retried = new AtomicReference<>();
        component.fetch(retried::set);
        assertEquals(Boolean.TRUE, await(retried));
        assertEquals(2, server.received("g").size());
    }

    @Test
    public void fingerprintIsHandedToTheWaitingCallerAndUploaded() throws Exception {
        // the privacy dialog sets how long a caller waits for the fingerprint
        BlackBoxManager.reportElapsed(2000L);
        AtomicReference<String> waiting = new AtomicReference<>();
        BlackBoxManager.requestBlackBox(waiting::set);
        assertEquals(null, waiting.get());

        BlackBoxManager.init(app);
        String box = await(waiting);
        assertEquals(TDRisk.getBlackBox(), box);
        assertFalse(box.isEmpty());

        assertTrue(awaitReceived("e", 1).get(0).json.toString().contains(box));

        AtomicReference<String> later = new AtomicReference<>();
        BlackBoxManager.requestBlackBox(later::set);
        assertEquals(box, later.get());
        assertEquals(box, BlackBoxManager.getBlackBox());
    }

    @Test
    public void deepLinkCommandOfAnotherTypeIsHandedOnAndStartsNothing() {
        // The deep-link type is a hidden string (""), which no given type matches, so the router's
        // start of the configured page can't be reached here; a command it doesn't take goes on.
        String command = "{\"\":\"open\"}";
        AtomicReference<String> handedOn = new AtomicReference<>();
        DeepLinkRouter router = new DeepLinkRouter();
        router.setNext(new ChainHandler2() {
            @Override
            public boolean canHandle(Context context, String content) {
                handedOn.set(content);
                return true;
            }
        });
        assertTrue(router.handle(app, command));
        assertEquals(command, handedOn.get());

        // the SDK host's push entry runs the payload through the router's chain
        ServiceLocator.get(SdkHost.class).initAnalytics(app, command);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSkippedVersionIsNotOfferedAgainUnlessForced() throws Exception {
        ConditionFilter newer = RequestBuilder3.createDefault().getDispatcher();
        assertTrue(newer.accept(new AdRequest2().setVersionCode(9)));
        IgnoredVersionStore.addIgnoredVersion(9);
        assertFalse(newer.accept(new AdRequest2().setVersionCode(9)));
        assertTrue(newer.accept(new AdRequest2().setVersionCode(9).setForce(true)));
        assertTrue(newer.accept(new AdRequest2().setVersionCode(10)));
    }
}
