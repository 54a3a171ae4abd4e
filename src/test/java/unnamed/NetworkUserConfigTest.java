package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The base library's user requests to the app server: the user's config (ConfigRepository), the start's user load
 * (the user service's) and the online time.
 */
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
    public void theStartsUserLoadTakesTheUserKeptOnThisDeviceAndTheUserServiceHandsItOn() throws Exception {
        // a user kept as the user session keeps it: its JSON under the store's and key's hidden (so empty) names
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        com.talratra.guang.base.beans.UserInfo kept = new com.talratra.guang.base.beans.UserInfo();
        kept.setUserId("u-502");
        kept.setAccessToken("t-502");
        kept.setRegisterTime(1_700_000_000_000L);
        kept.setDeviceId(AppBootstrap.getPropertyValue(AppBootstrap.getApplication()));
        MmkvProvider.getMmkv(hidden).encode(hidden, JSON.toJSONString(kept));
        ComponentManager.getInstance().getUserService().setUserInfo(null); // none set by hand (another test sets one)

        ComponentManager.getInstance().getUserComponent().syncUserInfo();
        // the user service asks the server; its answer can't be read (README, "Hidden strings"), so it takes the kept user
        assertEquals("POST", awaitReceived("c", 1).get(0).method);
        for (int i = 0; i < 500 && ComponentManager.getInstance().getUserService().getUserInfo() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("u-502", ComponentManager.getInstance().getUserService().getUserInfo().userId);
        assertEquals(1_700_000_000_000L, ComponentManager.getInstance().getUserService().getUserInfo().registerTime);
        assertEquals("t-502", ComponentManager.getInstance().getUserComponent().getAccessToken());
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
