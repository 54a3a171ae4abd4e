/*
 * Keeps one reward-ad wrapper per ad id for a single Activity, creating each through the component
 * manager's ad provider. It reports each ad's lifecycle to the caller as JSON strings carrying an
 * integer status code. loadAd must run first for an id: its listener marks the id ready on start,
 * turns every event into a status code, runs callbacks queued by showAdAsync when a result matches
 * the configured showing code, and flips the busy flag. showAd, hideAd, showAdAsync and
 * dispatchAction look the id up in adCache and do nothing for an unknown id. busy and
 * lastShownTime are static, so all instances share them.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Activity activity;

    /**
     * Wrapper per ad id. Only loadAd fills it and nothing here removes entries, so a later loadAd
     * for the same id reuses the first wrapper and its listener.
     */
    private HashMap<String, RewardAdWrapper> adCache = new HashMap<>();
    /**
     * Per-id ready flag: loadAd sets false on every call and the listener's onStart sets true.
     * dispatchAction ignores ids whose flag is not true, including ids never loaded.
     */
    private HashMap<String, Boolean> readyMap = new HashMap<>();
    /**
     * Callbacks registered by showAdAsync, at most one per id, since a second put replaces the
     * first. Each is removed when it runs on a showing result or when onLoadEnd fires.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();

    /**
     * Set to the current time only in onRetry, and only while busy is true; stays zero until then.
     */
    private static long lastShownTime = 0L;
    /**
     * Set true on onLoadEnd and false on a non-showing result or on onRetry; read through
     * isLoading.
     */
    private static boolean busy;
    /**
     * Once true it stays true. It only stops the deferred registerPending and handleAction;
     * listener events keep updating the maps and calling the callback.
     */
    private boolean released;

    public ActivityAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs deferred from showAdAsync, so a release between queueing and running still drops the
     * callback. Stores cb for the listener's onResult and resumes the wrapper with this loader's
     * own activity.
     */
    private void registerPending(String adId, Runnable cb, RewardAdWrapper wrapper) {
        if (released) {
            return;
        }
        pendingCallbacks.put(adId, cb);
        wrapper.onResume(activity);
    }

    /**
     * Uses the topmost activity, falling back to this loader's own when there is none. Type 1
     * forwards the whole jo to the provider's performAction. Any other type, including 0 when the
     * type key is missing, reads a boolean abort flag (default false), sets it on the wrapper's
     * loader and pauses the wrapper.
     */
    private void handleAction(int type, JSONObject jo, RewardAdWrapper wrapper) {
        if (released) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().performAction(topActivity, jo, wrapper);
        } else {
            boolean abort = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            wrapper.getLoader().setAbort(abort);
            wrapper.onPause(topActivity);
        }
    }

    public void release() {
        this.released = true;
    }

    /**
     * Returns true only when the id is non-empty and already cached, after calling onLoaded on the
     * wrapper. Returns false for a null jo, a missing or empty id, or an id never passed to
     * loadAd.
     */
    public boolean showAd(JSONObject jo) {
        if (jo == null) {
            return false;
        }
        String adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            RewardAdWrapper wrapper = adCache.get(adId);
            if (wrapper != null) {
                wrapper.onLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Does not run cb itself: cb waits in pendingCallbacks until the listener reports a result
     * whose count equals the configured showing code. For an unknown id it returns silently and cb
     * never runs.
     */
    public void showAdAsync(JSONObject jo, Runnable cb) {
        if (jo == null) {
            return;
        }
        if (adCache == null) {
            return;
        }
        String adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RewardAdWrapper wrapper = adCache.get(adId);
        if (wrapper == null) {
            return;
        }
        ThreadUtils2.postOrRunOnMain(() -> registerPending(adId, cb, wrapper), false);
    }

    /**
     * Expects a non-null jo; a null one throws NullPointerException at the first optString. A
     * missing type key reads as 0, which takes the pause branch in handleAction.
     */
    public void dispatchAction(JSONObject jo) throws JSONException {
        if (adCache == null) {
            return;
        }
        String adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int type = jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RewardAdWrapper wrapper = adCache.get(adId);
        if (wrapper == null) {
            return;
        }
        // Drops actions until onStart has fired for this id. After each new loadAd call the flag
        // is false again until the next onStart.
        if (!Boolean.TRUE.equals(readyMap.get(adId))) {
            return;
        }
        ThreadUtils2.postOrRunOnMain(() -> handleAction(type, jo, wrapper), false);
    }

    /**
     * Same lookup rules and return value as showAd, but calls reset on the wrapper.
     */
    public boolean hideAd(JSONObject jo) {
        if (jo == null) {
            return false;
        }
        String adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            RewardAdWrapper wrapper = adCache.get(adId);
            if (wrapper != null) {
                wrapper.reset();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * @param callback 异步接收广告状态变化的 JSON 字符串
     */
    @SuppressWarnings("all")
    public RewardAdWrapper loadAd(JSONObject jo, AdResultCallback callback) throws JSONException {
        // Returns null for a null jo; otherwise returns a wrapper that has had load called once
        // during this call.
        if (jo == null) {
            return null;
        }
        if (adCache == null) {
            return null;
        }
        String adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // resultJson lives as long as the listener and all its events share it, so fields
        // accumulate. The status key is overwritten per event, but a label put by a non-showing
        // result stays in every later message.
        final JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        RewardAdWrapper wrapper = adCache.get(adId);
        // Reset before loading so dispatchAction is refused until this load reaches onStart; this
        // applies to a cached wrapper being reloaded too.
        readyMap.put(adId, false);
        // Only a first load for an id builds a listener. For a cached id the callback passed now
        // is not attached, and events keep going to the callback captured the first time.
        if (wrapper == null) {
            // 广告加载状态监听者
            NoOpListener baseAdListener = new NoOpListener() {

                // Status 1; the only place the id becomes ready for dispatchAction.
                @Override
                public void onStart() {
                    readyMap.put(adId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRetry() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only a retry after onLoadEnd has set busy clears it and records
                    // lastShownTime; a retry before any load end leaves both unchanged.
                    if (isLoading()) {
                        busy = false;
                        lastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onPause() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResume() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The message text only goes into the local string; the callback gets status 2
                    // without it.
                    String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadStart() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadEnd() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Any callback still waiting from showAdAsync is dropped here, so it never
                    // runs for this load.
                    if (pendingCallbacks.get(adId) != null) {
                        pendingCallbacks.remove(adId);
                    }
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks busy for all loaders until a non-showing result or onRetry clears it.
                    busy = true;
                    // Reports show, exposure and completion together only when the config value
                    // starts with a decoded prefix. Each call reads the wrapper back from adCache,
                    // which holds it by this point.
                    if (ConfigKeys.sdkCipherIv.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ) {
                        SensorsMustangAD.Companion sdk = SensorsMustangAD.Companion;
                        sdk.getInstance().trackShow(adCache.get(adId));
                        sdk.getInstance().trackExposure(adCache.get(adId));
                        sdk.getInstance().trackComplete(adCache.get(adId), adId);
                    }
                }

                @Override
                @SuppressWarnings("all")
                public void onResult(CountedLabel result) {
                    super.onResult(result);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A count equal to the configured showing code runs and removes the pending
                    // showAdAsync callback, sending nothing to the JSON callback and leaving busy
                    // as is. Any other count sends status 5 with the label and clears busy.
                    if (result.getCount() == ComponentManager.Companion.getInstance().getAdConfig().getShowingCode()) {
                        Runnable cb = pendingCallbacks.get(adId);
                        if (cb != null) {
                            cb.run();
                            pendingCallbacks.remove(adId);
                        }
                    } else {
                        try {
                            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getLabel());
                            callback.onResult(resultJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        busy = false;
                    }
                }

                @Override
                public void onCancel() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            AdParam param = new AdParam();
            param.setActivity(activity);
            param.setAdId(adId);

            RewardAdWrapper rewardAdWrapper;
            // 创建自定义容器广告从这入手
            if (jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                double portionX = jo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double portionY = jo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (portionX != -1 && portionY != -1) {
                    FrameLayout adContainer = new FrameLayout(activity);
                    adContainer.setLeft(0);
                    // The fractions scale the screen size: portionX 0.5 on a 1080-pixel-wide
                    // screen gives right 540. Products are truncated to int.
                    adContainer.setRight((int) (ScreenUtils.getScreenWidth() * portionX));
                    adContainer.setTop(0);
                    adContainer.setBottom((int) (ScreenUtils.getScreenHeight() * portionY));
                    param.setContainer(adContainer);

                    // 生成自定义容器的广告
                    rewardAdWrapper = ComponentManager.Companion.getInstance()
                            .getAdProvider().createAd(param, baseAdListener);

                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    adCache.put(adId, rewardAdWrapper);
                    // Returns right after loading, so the load at the end of the method is not
                    // reached and the ad loads once.
                    rewardAdWrapper.load();
                    return rewardAdWrapper;
                }
            }

            // Default path, also used when the container flag is 1 but a fraction is missing.
            rewardAdWrapper = ComponentManager.Companion.getInstance()
                    .getAdProvider().createAd(param, baseAdListener);

            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            adCache.put(adId, rewardAdWrapper);
            // Assigned so the load below covers both new and cached wrappers.
            wrapper = rewardAdWrapper;
        }
        wrapper.load();
        return wrapper;
    }

    /**
     * Reads the static busy flag, shared by every loader instance.
     */
    public static boolean isLoading() {
        return busy;
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }
}
