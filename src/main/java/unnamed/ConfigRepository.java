/*
 * Process-wide singleton that fetches a UserSession over the network, keeps it in memory and in
 * MMKV, and delivers it to every waiting AdResponseCallback. loadConfig routes through
 * ThreadUtils2.postOrRunOnMain into fetchConfig. fetchConfig serves the in-memory config if there
 * is one. Otherwise it queues the callback and lets the loading flag admit a single request. Every
 * completion path (success, parse failure, network error, thrown exception) clears the flag and
 * empties the queue through runOnMainThread. A separate path fetches a UserAccount with no
 * queueing. The class also records an event value to analytics and preferences, and forwards two
 * login flows to LoginHelper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigRepository {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private static volatile ConfigRepository instance;

    private final IPushService pushService;

    /**
     * Callers that arrive while a request is in flight. A null callback is never added. Each
     * completion path invokes every entry once and then clears the list.
     */
    private List<AdResponseCallback> pendingCallbacks = new ArrayList<>();

    /**
     * True from the moment fetchConfig starts a request until one of handleConfigResponse,
     * notifyEmptyFailure or notifyErrorToCallbacks resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * In-memory session. It is set by saveConfig after a successful fetch, or lazily by getConfig
     * from MMKV. fetchConfig looks only at this field, so a value persisted in MMKV is served only
     * after getConfig has loaded it.
     */
    private UserSession config;

    /**
     * In-memory account, set by saveBean or lazily by getCachedBean.
     */
    private UserAccount cachedBean;

    private ConfigRepository() {
        this.pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check stops
     * two threads that both passed the outer check from each creating an instance.
     */
    public static ConfigRepository getInstance() {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository();
                }
            }
        }
        return instance;
    }

    public void initConfig() {
        try {
            String cachedConfig = PrefsManager.openSecondaryPrefs(AppUtils2.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When the value is null or empty, the method schedules one retry on a background
            // thread 2000 ms later and returns. It does not call onConfigLoaded now.
            if (TextUtils.isEmpty(cachedConfig)) {
                // Not stored yet: read it again after a short delay
                ThreadUtils2.postToBackgroundDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                String v = PrefsManager.openSecondaryPrefs(AppUtils2.getApplication())
                                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                // v is passed on as read, even if the key is still missing and v
                                // is null.
                                onConfigLoaded(v);
                            }
                        },
                        2000L);
                return;
            }
            onConfigLoaded(cachedConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConfigSuccess(JSONObject v) {
        ThreadUtils2.runOnMainThread(
                () -> {
                    handleConfigResponse(v);
                });
    }

    /**
     * A null key returns before anything is stored. An empty key, or a key equal to the account
     * service's current value, skips the analytics event but is still written to preferences. For
     * example, key "" is stored as "" with no event sent.
     */
    public void recordEvent(String key) {
        if (key == null) {
            return;
        }
        String src =
                ComponentManager.Companion
                        .getInstance()
                        .getAccountService()
                        .getCurrentValue();
        if (!TextUtils.isEmpty(key) && !key.equals(src)) {
            JSONObject props;
            try {
                props = new JSONObject();
                // A failure while building or sending the event is only printed, so the preference
                // write below still happens.
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                SensorsDataAPI.sharedInstance()
                        .track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsManager prefs = PrefsManager.getInstance(AppUtils2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        // The value is persisted only through this commit2 call after putString.
        prefs.commit2();
    }

    private void onRequestError(VolleyError error) {
        ThreadUtils2.runOnMainThread(
                () -> {
                    notifyErrorToCallbacks(error);
                });
    }

    /**
     * The false argument is passed through to ThreadUtils2.postOrRunOnMain.
     */
    public void loadConfig(AdResponseCallback cb) {
        ThreadUtils2.postOrRunOnMain(() -> fetchConfig(cb), false);
    }

    private void fetchConfig(AdResponseCallback cb) {
        // An already loaded session is delivered straight to this caller, without touching the
        // queue or the loading flag.
        if (config != null) {
            if (cb != null) {
                cb.onSuccess(config);
            }
            return;
        }
        if (cb != null) {
            pendingCallbacks.add(cb);
        }
        // Only one request at a time; later callers wait in pendingCallbacks
        if (loading.compareAndSet(false, true)) {
            try {
                UserRequestService.getInstance()
                        .requestWithCallback(
                                v -> {
                                    onConfigSuccess(v);
                                },
                                error -> {
                                    onRequestError(error);
                                });
            } catch (Exception e) {
                // If the request cannot even be issued, the queue is failed and the flag reset
                // here. Without this, queued callers would never be called back and later
                // loadConfig calls would keep queuing behind a request that never started.
                ThreadUtils2.runOnMainThread(
                        () -> {
                            notifyEmptyFailure();
                        });
            }
        }
    }

    /**
     * Runs through runOnMainThread from onConfigSuccess. If the parsed session is null, it takes
     * the failure path, which also clears the flag and the queue.
     */
    private void handleConfigResponse(JSONObject r) {
        UserSession cfg = JSON.parseObject(r.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserSession.class);
        if (cfg == null) {
            notifyEmptyFailure();
            return;
        }
        // A missing or empty value becomes "", which makes saveConfig fall back to the device
        // channel for its storage key.
        String channel = r.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveConfig(channel, cfg);
        // Reset only after saveConfig has set config, so a fetchConfig that runs after the reset
        // is answered from memory.
        loading.set(false);
        for (AdResponseCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onSuccess(cfg);
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyEmptyFailure() {
        loading.set(false);
        for (AdResponseCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyErrorToCallbacks(VolleyError error) {
        loading.set(false);
        for (AdResponseCallback cb : pendingCallbacks) {
            if (cb != null) {
                cb.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Loads lazily from MMKV. It first tries the key built from the MD5 of the device channel,
     * which is the form saveConfig writes. If that misses, it tries a key built from the channel's
     * hashCode. If both miss, config stays null, and the next call reads storage again.
     */
    public UserSession getConfig() {
        if (config == null) {
            String channel = DeviceInfoHelper.getChannel(DebugFlags2.isDebugMode());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config =
                    JSON.parseObject(
                            mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(channel), null),
                            UserSession.class);
            if (config == null) {
                // Fall back to the entry keyed by hash code
                config =
                        JSON.parseObject(
                                mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), null),
                                UserSession.class);
            }
        }
        return config;
    }

    /**
     * Each call issues its own request; unlike loadConfig there is no dedupe or queue. Network
     * errors reach the handler through runOnMainThread. A thrown exception calls onFailed directly
     * on the calling thread.
     */
    public void requestConfigAsync(ResultHandler handler) {
        try {
            UserRequestService.getInstance()
                    .requestDefault(
                            v -> {
                                handleBeanResponse(handler, v);
                            },
                            error -> {
                                if (handler != null) {
                                    ThreadUtils2.runOnMainThread(
                                            () -> {
                                                handler.onFailed(error.getMessage());
                                            });
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleBeanResponse(ResultHandler handler, JSONObject r) {
        // A null parse result is reported as a failure and nothing is stored. Otherwise the bean
        // is saved before onLoaded is posted, so getCachedBean already returns it when the handler
        // runs.
        UserAccount bean = JSON.parseObject(r.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserAccount.class);
        if (bean == null) {
            if (handler != null) {
                ThreadUtils2.runOnMainThread(
                        () -> {
                            handler.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
            }
            return;
        }
        saveBean(bean);
        if (handler != null) {
            ThreadUtils2.runOnMainThread(
                    () -> {
                        handler.onLoaded(bean);
                    });
        }
    }

    /**
     * Lazily reads the entry under the device channel's hashCode, the key saveBean writes. A miss
     * leaves cachedBean null, so the next call reads storage again.
     */
    public UserAccount getCachedBean() {
        if (cachedBean == null) {
            String channel = DeviceInfoHelper.getChannel(DebugFlags2.isDebugMode());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedBean = JSON.parseObject(
                    mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), null),
                    UserAccount.class);
        }
        return cachedBean;
    }

    private void saveConfig(String channel, UserSession session) {
        // The memory copy is updated before the MMKV write, so getConfig returns the new session
        // at once, with no storage read.
        config = session;
        AnalyticsUtil.setProfileValue(session.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(config).toString();
        // Example: channel "" falls back to DeviceInfoHelper.getChannel. The key becomes the
        // decoded prefix plus the MD5 of that channel, which getConfig's first lookup reads.
        String key = TextUtils.isEmpty(channel) ? DeviceInfoHelper.getChannel(DebugFlags2.isDebugMode()) : channel;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(key), json);
    }

    private void saveBean(UserAccount bean) {
        cachedBean = bean;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(cachedBean).toString();
        String key = DeviceInfoHelper.getChannel(DebugFlags2.isDebugMode());
        // Keyed by the channel's hashCode rather than its MD5, matching getCachedBean's lookup.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), json);
    }

    /**
     * Wraps cb in an adapter that forwards success, cancel and error unchanged to
     * LoginHelper.onAdStart. cb is called with no null check, so it must not be null.
     */
    public void authWithProvider(Context ctx, AdLoadResult cb) {
        LoginHelper.getInstance()
                .onAdStart(
                        ctx,
                        new AdLoadResult() {
                            @Override
                            public void onSuccess(AdConfigParams result) {
                                cb.onSuccess(result);
                            }

                            @Override
                            public void onCancel() {
                                cb.onCancel();
                            }

                            @Override
                            public void onError(String msg) {
                                cb.onError(msg);
                            }
                        });
    }

    /**
     * Same forwarding pattern for the Alipay flow through LoginHelper.preloadAds. cb must again be
     * non-null.
     */
    public void authWithAlipay(Context ctx, AlipayAuthCallback cb) {
        LoginHelper.getInstance()
                .preloadAds(
                        ctx,
                        new AlipayAuthCallback() {
                            @Override
                            public void onSuccess(AlipayAuthBean result) {
                                cb.onSuccess(result);
                            }

                            @Override
                            public void onCancel() {
                                cb.onCancel();
                            }

                            @Override
                            public void onError(String msg) {
                                cb.onError(msg);
                            }
                        });
    }

    public void onConfigLoaded(String v) {}

    /**
     * Drops the singleton, so the next getInstance builds a new one with an empty queue and no
     * cached config or account.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    private void refreshServices() {
        AnalyticsUtil.warmUp();
        ComponentManager.Companion
                .getInstance()
                .getSyncService()
                .refresh();
    }
}
