/*
 * Starts the TTAdSdk and passes the outcome to every caller waiting on it. In loadAd, the
 * initStarted flag lets one caller at a time pick an app id, build the config and start the SDK.
 * Callers that arrive during that run are parked in pendingCallbacks. When the SDK reports success
 * or failure, or no app id is found, flushCallbacks clears the flag and answers the direct
 * callback plus every parked one. bindActivity requests missing runtime permissions, and
 * reportEvent sends the SDK a JSON block built from a flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TtAdInitializer extends BaseAdSlot {
    /**
     * Holds callbacks that wait on a running init, guarded by its own monitor. Because it is a
     * set, a callback added twice receives only one result.
     */
    private final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * Stays true from the start of an init until flushCallbacks resets it. compareAndSet makes
     * exactly one of several concurrent callers the initializer.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public boolean checkAvailable(int adSource) {
        // Accepts only sources 2, 4, 6, 8 and 12, so source 4 gives true and source 3 gives false.
        return adSource == 2
                || adSource == 4
                || adSource == 6
                || adSource == 8
                || adSource == 12;
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loads with no callback, so the outcome reaches only callbacks that are already parked.
        loadAd(context, config, null);
    }

    @Override
    public String getPositionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBlocked(int adSource) {
        return adSource == 2
                || adSource == 5;
    }

    @Override
    public void loadAd(Context context, AdConfig config, LoadCallback callback) {
        // Losing this compareAndSet means another call owns the init, so this call never touches
        // the SDK.
        if (!initStarted.compareAndSet(false, true)) {
            // Initialization already running: queue the callback until it finishes
            if (callback != null) {
                // While isLoading() is false, the callback waits for the running init. Once it is
                // true, the callback gets success at once.
                if (!isLoading()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                        DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    callback.onLoadResult(true, null);
                    DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = config.getAppId();
        // With no direct app id, this falls back to the first entry of the list for sdkKey. A null
        // or empty list leaves appId empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getAppIdList(sdkKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        // Without an app id the SDK is never started. Failure is reported and the flag is cleared,
        // so a later call can retry.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            flushCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true)
                .customController(new AdCustomController(context));

        // init registers the config first. start then reports through the Callback below, and both
        // of its paths end in notifyCallback.
        TTAdSdk.init(context, builder.build());

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Runs before any callback is answered, so its effect is already in place when
                // callers hear of success.
                startLoading();
                DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                TtAdInitializer.notifyCallback(TtAdInitializer.this, true, null, callback);
            }

            @Override
            public void fail(int code, String msg) {
                // Puts the SDK's error code and message into the text that every waiting callback
                // receives.
                String errMsg = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                DebugLog3.logError(null, errMsg);
                TtAdInitializer.notifyCallback(TtAdInitializer.this, false, errMsg, callback);
            }
        });
    }

    @Override
    public void reportEvent(boolean enabled) {
        String data = buildConfigJson(enabled);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(data)
                .build());
        DebugLog3.logWarn(null, getPositionKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + enabled);
    }

    @Override
    public void bindActivity(Activity activity) {
        super.bindActivity(activity);
        // Requests permissions only when the inherited enabled flag is set and the device runs API
        // 23 or later. Clearing the flag afterwards makes later bindings skip the request until it
        // is set again.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        enabled = false;
    }

    /**
     * Gives the anonymous SDK callback a way to reach flushCallbacks on the given instance.
     */
    public static void notifyCallback(TtAdInitializer self,
                                       boolean success, String errMsg,
                                       LoadCallback callback) {
        self.flushCallbacks(success, errMsg, callback);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        // Each of the four checks adds a decoded name when that permission is not granted. If all
        // four are granted, nothing is requested; otherwise the result returns to the activity
        // with request code 1025.
        List<String> needed = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            needed.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            needed.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            needed.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            needed.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (needed.size() > 0) {
            String[] permissions = new String[needed.size()];
            needed.toArray(permissions);
            activity.requestPermissions(permissions, 1025);
        }
    }

    private String buildConfigJson(boolean enabled) {
        // If either put throws, the block is never added to the array and the result is "[]".
        JSONArray blockArray = new JSONArray();
        try {
            JSONObject block = new JSONObject();
            block.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            block.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            blockArray.put(block);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blockArray.toString();
    }

    private void flushCallbacks(boolean success, String errMsg, LoadCallback callback) {
        // Cleared before any callback runs, so a callback that calls loadAd starts a fresh init
        // instead of joining this set.
        initStarted.set(false);
        if (callback != null) {
            callback.onLoadResult(success, errMsg);
        }
        // The direct callback is answered outside the lock and the parked ones inside it. The set
        // is then emptied so that no parked callback is answered twice.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (LoadCallback cb : pendingCallbacks) {
                    cb.onLoadResult(success, errMsg);
                }
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Supplies the SDK with the IMEI from DeviceInfo and the OAID from the app's property store.
     * It returns false for phone-state use and for alist.
     */
    public static final class AdCustomController extends TTCustomController {
        private Context appContext;

        private AdCustomController(Context context) {
            // Keeps the application context instead of the one passed in, so the controller does
            // not hold on to an activity.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return AppBootstrap.getPropertyStore().getOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }
    }
}
