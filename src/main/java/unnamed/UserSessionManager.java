/*
 * Keeps the signed-in user for the app in memory and in MMKV, and shares one network fetch among
 * every caller that asks for it. The usual path is fetchUserInfo: it answers at once from memory,
 * or uses a recent cached copy, or starts one fetchAdList request whose result goes through
 * applyLoginResponse or handleLoadError into setUserInfo. setUserInfo and handleLoadError drain
 * the shared success and error lists that fetchUserInfo fills, so the first caller starts the
 * request and later callers only join it. LoginCallback2 listeners from addCallback live in a
 * separate list that is never emptied. The bind flags, ctime and cacheTime are copied out of each
 * UserInfo so the getters avoid touching the object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorCallback;
import unnamed.RequestCallbacks.SuccessCallback;

/**
 * 用户登录管理类, 管理登录态, 获取更多信息等
 */
public class UserSessionManager {

    /**
     * 用户数据的存储
     */
    private static final String userStoreName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key under which saveCtime stores the last nonzero ctime in the userStoreName store.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setCacheTime stores the last nonzero cacheTime in the userStoreName store.
     */
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key read by loadCachedUserInfo for the JSON form of the last saved UserInfo.
     */
    private static final String cachedUserKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Key read by fetchUserInfo for the save time of the cached user, which is compared against
     * the 30 minute window.
     */
    private static final String cacheSavedTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Taken from MMKV when the object is built, then updated only by saveCtime, which ignores
     * zero.
     */
    private long ctime;
    /**
     * getCacheTime uses this value only while it is above zero, and falls back to ctime otherwise.
     */
    private long cacheTime;
    private UserInfo userInfo; // 用户信息

    /**
     * Every network call in this class goes through this client.
     */
    private final AdApiClient requestClient;

    /**
     * Success callbacks waiting on the fetch started by fetchUserInfo. An empty list together with
     * an empty errorCallbacks list is how fetchUserInfo tells that no fetch is running.
     * CopyOnWriteArrayList lets the loops that call these callbacks keep going even if a callback
     * adds a new entry.
     */
    private final List<SuccessCallback<UserInfo>> successCallbacks;
    /**
     * Error counterpart of successCallbacks. Both lists are cleared together, so their emptiness
     * stays in step.
     */
    private final List<ErrorCallback> errorCallbacks;

    /**
     * Can be set by setUserInfo and applyUserInfoJson in both directions, but
     * handleFetchedUserInfo and handleRefreshResponse only ever set it to true. While it is true,
     * login returns without sending anything.
     */
    private boolean bindWeixin;
    private boolean bindAli;

    /**
     * Set when a fetch fails and no cache exists. addCallback then fails at once instead of
     * waiting. fetchUserInfo resets it before each network attempt.
     */
    private boolean loadFailed = false;
    /**
     * Set only when fetchUserInfo serves a recent cached user, and cleared by refreshIfNeeded when
     * it starts its single follow-up request.
     */
    private boolean needsRefresh = false;

    /**
     * LoginCallback2 listeners that addCallback queued before any user was known. Entries are
     * never removed, so every later setUserInfo or failed load reaches all of them again.
     */
    private List<LoginCallback2> pendingUserCallbacks;



    /**
     * 初始化用户信息，
     *
     * @param context 上下文
     */
    public UserSessionManager(Context context) {
        // The MMKV store name and the two keys read below are decoded here on their own,
        // separately from the static fields above.
        requestClient = new AdApiClient(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // This list is built last, but nothing in the constructor uses it before that.
        pendingUserCallbacks = new CopyOnWriteArrayList<>();
    }

    // -------------------------------------- 异步流程 ------------------------------------

    /**
     * 处理登录返回的用户信息
     */
    private void handleFetchedUserInfo(SuccessCallback<UserInfo> callback, JSONObject response) {
        // Parses the credential-login response, saves it, and passes it to the one callback given.
        // The shared callback lists and pendingUserCallbacks are not touched here.
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        // When the parsed ctime is zero, saveCtime leaves the stored ctime as it was.
        saveCtime(userInfo.getCtime());
        
        // bindWeixin is only raised here and never cleared, so a response with the flag false
        // keeps an earlier true value.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }

        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the last saved user, or returns null when nothing is stored, when the JSON fails to
     * parse, or when the user belongs to another device. Any exception is turned into null so
     * callers only need a null check.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(userStoreName);
            String cachedString = mmkv.decodeString(cachedUserKey);
            // TextUtils.isEmpty treats both a missing value and an empty value as nothing cached.
            if (TextUtils.isEmpty(cachedString)) {
                return null;
            }
            // A stored user with an empty deviceId passes the check below. Only a nonempty id that
            // differs from the current device's property value makes the method return null.
            UserInfo cachedUser = JSON.parseObject(cachedString, UserInfo.class);
            // 缓存来自其他设备时不使用
            if (!TextUtils.isEmpty(cachedUser.getDeviceId()) && !cachedUser.getDeviceId().equals(AppBootstrap.getPropertyValue(AppBootstrap.getApplication()))) {
                return null;
            }

            // The stored server timestamp is replaced with the local clock, so a cached user never
            // carries an old server time.
            cachedUser.setCurrentTimeStamp(System.currentTimeMillis());
            return cachedUser;
        } catch (Exception e) {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by refreshIfNeeded. It replaces the in-memory user, both bind flags and the server
     * clock, but it does not persist anything or call any callback, and it ignores a response that
     * parses to null.
     */
    private void applyUserInfoJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUser = JSON.parseObject(response.toString(), UserInfo.class);
        if (cachedUser != null) {
            userInfo = cachedUser;
            bindWeixin = cachedUser.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            ServerClock.getInstance().setServerTime(userInfo.getCurrentTimeStamp());

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of login. It has the same save steps as handleFetchedUserInfo, but no callback
     * is called.
     */
    private void handleRefreshResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of the fetch started by fetchUserInfo. It uses any valid cached user, however
     * old, and otherwise reports the error everywhere.
     */
    private void handleLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // The 30 minute limit used in fetchUserInfo does not apply here, so a cache of any age is
        // accepted once the network has failed.
        UserInfo cachedUser = loadCachedUserInfo();
        if (cachedUser != null) {
            // 请求失败时使用缓存的用户信息
            setUserInfo(cachedUser, true);
        } else {
            // Setting this before the listeners run means that an addCallback made from inside a
            // listener fails at once.
            loadFailed = true;

            SyncManager.getInstance().onLoginStateChanged(false);


            for (ErrorCallback callback : errorCallbacks) {
                if (callback != null) {
                    callback.onError(error);

                }
            }

            if (pendingUserCallbacks != null) {
                for (LoginCallback2 callback : pendingUserCallbacks) {

                    // error.getMessage() may be null, and that value is passed on unchanged.
                    callback.onLoginError(error.getMessage());

                }
            }
        }

        // Clearing both lists in every case marks that no fetch is running, so the next
        // fetchUserInfo will start a new one.
        successCallbacks.clear();
        errorCallbacks.clear();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero ctime is ignored and the earlier value is kept. For example, after saveCtime(5) and
     * then saveCtime(0), getCtime still returns 5.
     */
    private void saveCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.ctime = ctime;
        MmkvProvider.getMmkv(userStoreName).encode(ctimeKey, this.ctime);



        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // The deviceId is set on the caller's thread before the Runnable is handed over, so the
        // JSON it serializes carries this device's id. loadCachedUserInfo later checks that id.
        userInfo.setDeviceId(AppBootstrap.getPropertyValue(AppBootstrap.getApplication()));

        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {

                long innerStartTime = System.currentTimeMillis();
                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The user JSON and the save time are written to a store and keys that are decoded
                // here on their own. fetchUserInfo compares this save time against its 30 minute
                // limit.
                mmkv.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), System.currentTimeMillis());
                long innerElapsed = System.currentTimeMillis() - innerStartTime;
                if (innerElapsed > 1715829046474L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理当前用户
     */
    private void setUserInfo(UserInfo userInfo, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        // The field is assigned before the null check, so a null user also clears the in-memory
        // user.
        this.userInfo = userInfo;

        if(this.userInfo != null) {

            SyncManager.getInstance().onLoginStateChanged(true);

            // 初始化用户
            bindWeixin = this.userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            // A cached user keeps its stored ctime and JSON. Only fresh data moves the server
            // clock and is saved again.
            if (!fromCache) {
                ServerClock.getInstance().setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());

                saveUserInfo(this.userInfo);
            }
            // 通知等待中的回调
            SdkManager.getInstance().resumePending();
            for (SuccessCallback<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onSuccess(this.userInfo);
                }
            }
        }

        // Both lists are cleared even when the user is null, which ends the running fetch either
        // way.
        successCallbacks.clear();
        errorCallbacks.clear();

        // This runs outside the null check, so pending listeners get onLoginSuccess even when the
        // user is null.
        if (pendingUserCallbacks != null) {
            for (LoginCallback2 callback : pendingUserCallbacks) {
                callback.onLoginSuccess(this.userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the fetchUserInfo request. It passes fromCache as false, so the result is
     * saved and moves the server clock.
     */
    private void applyLoginResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        setUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the copied flag rather than reading userInfo, so it works before any user is loaded.
     */
    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean bound = bindWeixin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取当前用户
     */
    public UserInfo getUserInfo() {
        // May be null before a load completes, after a failed load, or after a response that
        // parsed to null.
        long startTime = System.currentTimeMillis();
        UserInfo current = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }


    /**
     * 添加当前回调, 如果有用户信息,会立即回调, 没有那就积压, 留待有的时候进行回调
     *
     */
    public void addCallback(LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // There are three outcomes. A known user is delivered at once, a failed load fails at
        // once, and in any other case the callback waits in pendingUserCallbacks for setUserInfo
        // or handleLoadError.
        if (userInfo != null) {
            callback.onLoginSuccess(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loadFailed) {
            callback.onLoginError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 积压
        if (pendingUserCallbacks != null) {
            pendingUserCallbacks.add(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理登录
     */
    public void login(String adDetail, String event, String token, String callback) {
        long startTime = System.currentTimeMillis();
        // Once bindWeixin is true, the request is skipped and only a log entry is written.
        if (bindWeixin) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // On success the response goes through handleRefreshResponse, which saves it but calls no
        // callback. On failure the error is only logged, and no state changes.
        requestClient.postEvent(adDetail, event, token, callback,
                response -> handleRefreshResponse(response), error -> {
                    long lambdaStartTime = System.currentTimeMillis();
                    DebugLog3.logError(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.getMessage());
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                    if (lambdaElapsed > 1715829046475L) {
                        System.out.println(lambdaElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新用户信息, 仅在使用了缓存的用户信息之后执行
     */
    public void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the request is sent, so a second call made before the reply
        // comes back sends nothing.
        if (needsRefresh) {
            needsRefresh = false;
            // The reply goes to applyUserInfoJson, which updates memory only. A failure is
            // ignored, and the cached user stays in use.
            requestClient.fetchAdList(
                    response -> applyUserInfoJson(response),
                    new ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                            long innerStartTime = System.currentTimeMillis();
                            long innerElapsed = System.currentTimeMillis() - innerStartTime;
                            if (innerElapsed > 1715829046474L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchUserInfo(SuccessCallback<UserInfo> success, ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        // An in-memory user is given straight to success, and error is never called on this path.
        if (userInfo != null) {
            if (success != null) {
                success.onSuccess(userInfo);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both lists being empty means no fetch is running, so this caller starts one. If success
        // and error are both null, the lists stay empty and the next caller starts another fetch.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (error != null) {
                errorCallbacks.add(error);
            }

            // 从缓存中读取.
            if (!AppBootstrap.isFeatureOn()) {
                UserInfo cachedUser = loadCachedUserInfo();
                MMKV mmkv = MmkvProvider.getMmkv(userStoreName);

                // MMKV returns 0 for a missing key, and now minus 0 is far above the limit, so a
                // user with no save time always goes to the network.
                long savedTs = mmkv.decodeLong(cacheSavedTimeKey);
                // 缓存保存不足30分钟时直接使用, 之后再刷新
                if (cachedUser != null && (System.currentTimeMillis() - savedTs < 1800000L)) {
                    DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Setting this before setUserInfo means that a refreshIfNeeded call made from
                    // inside a success callback already sees that a refresh is due.
                    needsRefresh = true;
                    setUserInfo(cachedUser, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046475L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            // Clearing the flag before the request lets addCallback queue new listeners again
            // while this attempt is running.
            loadFailed = false;
            requestClient.fetchAdList(response -> applyLoginResponse(response),
                    error1 -> handleLoadError(error1));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A fetch is already running, so this caller only joins the lists and is told when
        // setUserInfo or handleLoadError drains them.
        if (success != null) {
            successCallbacks.add(success);
        }

        if (error != null) {
            errorCallbacks.add(error);
        }

        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定支付宝用户ID
     */
    public void bindAliUserId(String aliUserId) {
        long startTime = System.currentTimeMillis();
        // An empty id, or no loaded user, leaves everything unchanged.
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the in-memory user and the flag are changed here. Nothing is saved, so a later load
        // from cache does not include this binding.
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * error is called without a null check, so callers must pass a non-null error. With no user
     * loaded it fails at once, and no request is sent.
     */
    public void requestWithParam(String param, SuccessCallback<JSONObject> success, ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A single-entry map that holds the given value under one fixed key is sent through
        // postBatch. The reply goes straight to the caller's callbacks.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), param);
        requestClient.postBatch(params, success, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Has the same steps and preconditions as requestWithParam: error must be non-null, and
     * nothing is sent while no user is loaded. The key for the value is decoded here on its own.
     */
    public void requestWithValue(String value, SuccessCallback<JSONObject> success, ErrorCallback error) {

        long startTime = System.currentTimeMillis();

        if (userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        requestClient.postBatch(params, success, error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches and parses a user for the caller only. The in-memory user, the cache and the bind
     * flags are left unchanged.
     */
    public void fetchUserInfoFromServer(SuccessCallback<UserInfo> success, ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        requestClient.fetchReport(response -> {
            long lambdaStartTime = System.currentTimeMillis();

            if (success != null) {
                success.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }


            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1715829046475L) {
                System.out.println(lambdaElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error1 -> {
            long lambdaStartTime = System.currentTimeMillis();

            // The warning is logged only when an error callback was given. With a null error, a
            // failure passes without any trace.
            if (error != null) {
                DebugLog3.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error1.getMessage());
                error.onError(error1);
            }


            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1715829046475L) {
                System.out.println(lambdaElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers a positive cacheTime and otherwise returns ctime. For example, with cacheTime 0 and
     * ctime 42, the result is 42.
     */
    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        if (cacheTime > 0) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheTime;
        }
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 使用账号登录
     */
    public void loginWithCredentials(ConnectionConfig authConfig, SuccessCallback<UserInfo> callback, ErrorCallback callback2) {
        long startTime = System.currentTimeMillis();
        // A null config is reported through callback2 and nothing is sent. A null settings section
        // instead sends empty strings for the code and the title.
        if (authConfig == null) {
            if (callback2 != null) {
                callback2.onError(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConnectionConfig.ConfigSection settings = authConfig.getSettings();
        String adDetail = "";
        String title = "";
        if (settings != null) {
            adDetail = settings.getCode();
            title = settings.getTitle();
        }

        // The title goes in the first argument of postEvent and the code in the second. The token
        // and the host name come straight from the config.
        requestClient.postEvent(title, adDetail, authConfig.getToken(), authConfig.getHostName(), (response -> {
            // Only the callback passed to this method is notified. The shared lists and
            // pendingUserCallbacks are not touched.
            handleFetchedUserInfo(callback, response);
        }), error -> {
            long lambdaStartTime = System.currentTimeMillis();
            DebugLog3.logError(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + error.getMessage());
            if (callback2 != null) {
                callback2.onError(error);
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaElapsed > 1715829046475L) {
                System.out.println(lambdaElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Zero is ignored, but a negative value is stored. getCacheTime then skips that value and
     * returns ctime, because only positive values count.
     */
    public void setCacheTime(long cacheTime) {
        long startTime = System.currentTimeMillis();
        if (cacheTime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046475L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.cacheTime = cacheTime;

        MmkvProvider.getMmkv(userStoreName).encode(cacheTimeKey, this.cacheTime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like isBindWeixin, this returns the copied flag. bindAliUserId is the only method that sets
     * it without loading a new user.
     */
    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean bound = bindAli;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046475L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }
}
