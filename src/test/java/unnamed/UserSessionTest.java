/*
 * Robolectric tests of the user session reached through ServiceLocator as UserApi, each run
 * against the loopback server that WithLocalServer starts. Every fetch ends in its error path, so
 * the outcome depends only on whether a user is cached in the session's MMKV store and which
 * device id it was cached with. A listener added after the fetch is told the outcome straight
 * away.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user session the start registers (UserApi: UserServiceImpl over UserSessionManager). The
 * session client's answers can't be read here (the charset they are read with is a hidden name),
 * so each fetch ends in its error path: a user cached on this device, or the error.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest extends WithLocalServer {

    /**
     * The MMKV store outlives a single test, so each case clears it first; otherwise a user cached
     * by one case would reach the next.
     */
    @Before
    public void clearTheSession() {
        session().clearAll();
    }

    /** The store the session keeps its user in (a hidden name). */
    private static com.tencent.mmkv.MMKV session() {
        return MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void cacheUser(String userId, String deviceId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setDeviceId(deviceId);
        user.setBindWeixinFlag(true);
        // The user is stored as fastjson JSON under the session's key, which is the form the
        // session falls back to when a fetch fails.
        session().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(user));
    }

    /**
     * Adapts LoginCallback2 to a result holder. Success stores the UserInfo; an error stores the
     * message as a String, and a null message becomes the text "null", so the holder is never left
     * empty.
     */
    private static LoginCallback2 into(AtomicReference<Object> result) {
        return new LoginCallback2() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                result.set(userInfo);
            }

            @Override
            public void onLoginError(String message) {
                result.set(String.valueOf(message));
            }
        };
    }

    @Test
    public void aFailedFetchWithNoCachedUserFailsTheWaitingCallerAndTheLaterListeners() throws Exception {
        UserApi users = ServiceLocator.get(UserApi.class);
        AtomicReference<Object> result = new AtomicReference<>();
        // One holder takes both the success and the error callback, so the type of what it holds
        // tells which one ran.
        users.fetchUserInfo(result::set, result::set);

        // await idles the main looper until a result arrives, and the assertion message shows what
        // arrived if the type is wrong. The "c" service must have received the fetch as a POST.
        assertTrue(String.valueOf(await(result)), result.get() instanceof VolleyError);
        assertEquals("POST", server.received("c").get(0).method);
        assertNull(users.getUserInfo());
        AtomicReference<Object> later = new AtomicReference<>();
        users.setStatusListener(into(later));
        // A listener set after a failed fetch with no cached user is told an error message
        // straight away, with no second fetch.
        assertTrue(later.get() instanceof String);
    }

    @Test
    public void aFailedFetchFallsBackToTheUserCachedOnThisDevice() throws Exception {
        // A user cached with an empty device id is still taken as this device's user.
        cacheUser("u-42", "");
        UserApi users = ServiceLocator.get(UserApi.class);
        AtomicReference<Object> result = new AtomicReference<>();
        users.fetchUserInfo(result::set, result::set);

        assertTrue(String.valueOf(await(result)), result.get() instanceof UserInfo);
        assertEquals("u-42", ((UserInfo) result.get()).getUserId());
        assertSame(result.get(), users.getUserInfo());
        assertTrue(users.isLoggedIn());
        AtomicReference<Object> later = new AtomicReference<>();
        users.setStatusListener(into(later));
        assertSame(result.get(), later.get());
    }

    @Test
    public void aUserCachedOnAnotherDeviceIsNotTaken() throws Exception {
        // A non-empty device id that differs from this device's makes the session ignore the
        // cache, so the fetch's error stands.
        cacheUser("u-42", "another-device");
        UserApi users = ServiceLocator.get(UserApi.class);
        AtomicReference<Object> result = new AtomicReference<>();
        users.fetchUserInfo(result::set, result::set);

        assertTrue(String.valueOf(await(result)), result.get() instanceof VolleyError);
        assertNull(users.getUserInfo());
    }
}
