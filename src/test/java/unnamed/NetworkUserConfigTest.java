package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base library's user requests to the app server: the user's config (ConfigRepository) and the online time. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUserConfigTest extends WithLocalServer {

    @Override
    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the start's own user load (syncUserInfo) goes before the server is up
        ConfigRepository.reset();
        super.startServer();
    }

    @Test
    public void theUsersConfigIsAskedOnceForCallersWhoAskWhileItLoads() throws Exception {
        List<String> heard = new ArrayList<>();
        AdResponseCallback callback = new AdResponseCallback() {
            @Override
            public void onSuccess(UserSession session) {
                heard.add("session");
            }

            @Override
            public void onError(String message) {
                heard.add("error");
            }
        };
        ConfigRepository.getInstance().loadConfig(callback);
        ConfigRepository.getInstance().loadConfig(callback);

        assertEquals("POST", awaitReceived("basis", 1).get(0).method);
        for (int i = 0; i < 300 && heard.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the answer can't be read here (its charset name is a hidden string): both callers hear the error
        assertEquals(List.of("error", "error"), heard);
        assertEquals(1, server.received("basis").size());
    }

    @Test
    public void theStartsUserLoadAsksTheServerAndTheKeptUserReachesTheUserService() throws Exception {
        ComponentManager.getInstance().getUserComponent().syncUserInfo();
        assertEquals("POST", awaitReceived("basis", 1).get(0).method);

        // a user kept on an earlier start, under the store's and key's hidden (so empty) names
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvManager.getInstance().getMmkv(hidden).putString(hidden + Md5Utils.md5(DeviceInfoHelper.getChannel(DebugFlags2.isDebugMode())),
                "{\"userId\":\"u-7\",\"accessToken\":\"t-7\"}");
        ComponentManager.getInstance().getUserService().setUserInfo(null); // none set by hand (another test sets one)
        assertEquals("u-7", ComponentManager.getInstance().getUserService().getUserInfo().userId);
        assertEquals("t-7", ComponentManager.getInstance().getUserComponent().getAccessToken());
    }

    @Test
    public void aMinuteOnlineIsReportedOnceTheUserHasAgreed() throws Exception {
        AppPrefs.getInstance().markAsTrue(); // the privacy agreement, as the splash keeps it
        OnlineDurationTimer.getInstance().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        LocalServer.Received report = awaitReceived("basis", 1).get(0);
        // the seconds are the last value put under the request's (hidden, so empty) key names
        assertEquals(60, report.json.getJSONObject("").getInt(""));
    }
}
