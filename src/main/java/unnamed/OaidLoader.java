/*
 * Fetches a device advertising id through the cn.shuzilm Main SDK and reports it once through
 * ResultCallback. loadDeviceId arms a 3000 ms timeout on the main looper and initialises the SDK.
 * After 200 ms it starts one or two asynchronous queries: an HMS id on matching devices, and a
 * general id in every case. Each listener stores its id in a shared field and calls
 * dispatchResult. That method waits until every query it needs has answered, prefers a valid HMS
 * id, cancels the timeout and reports the result.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidLoader {
    private static final long TIMEOUT_MS = 3000;
    /**
     * Marks an id that has not been delivered yet; dispatchResult returns early while a needed id
     * still equals it.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INIT_DELAY_MS = 200;
    public static final int ERROR_CODE_TIMEOUT = 500;
    public static final int ERROR_CODE_FAILED = -1;

    public interface ResultCallback {
        void onSuccess(@NonNull String oaid);
        void onError(int errorCode);
    }

    private ResultCallback callback;
    /**
     * Set in the delayed task; when true, dispatchResult also waits for the HMS id.
     */
    private boolean hmsSupported = false;
    private String fallbackId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created by loadDeviceId, so dispatchResult cancels the timeout only after that call, and
     * only once because it nulls this field.
     */
    private Handler mainHandler;
    private Runnable timeoutTask;

    public OaidLoader(ResultCallback callback) {
        this.callback = callback;
    }

    public void loadDeviceId(final Context context, String appId) {
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        TaskExecutor5.runDelayed(new Runnable() {
            @Override
            public void run() {
                // Both ids are reset to a decoded default before the queries start.
                OaidLoader.setFallbackId(OaidLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                OaidLoader.setHmsId(OaidLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (DeviceInfo.matchesManufacturerSecondary()) {
                    setHmsSupported(OaidLoader.this,true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            setHmsId(OaidLoader.this,id);
                            scheduleDispatch(OaidLoader.this);
                        }
                    });
                } else {
                    setHmsSupported(OaidLoader.this,false);
                }
                // The general id is requested whether or not the HMS branch ran, so fallbackId is
                // always awaited.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        setFallbackId(OaidLoader.this, id);
                        scheduleDispatch(OaidLoader.this);
                    }
                });
            }
        }, INIT_DELAY_MS);
    }

    private void onTimeout() {
        ResultCallback cb = this.callback;
        if (cb != null) {
            cb.onError(ERROR_CODE_TIMEOUT);
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clearing the callback means a later dispatchResult calls neither onSuccess nor
            // onError.
            this.callback = null;
        }
    }

    /**
     * Static setters let the anonymous listeners write the fields; each returns the value it
     * stored.
     */
    public static String setFallbackId(OaidLoader oaidLoader, String id) {
        oaidLoader.fallbackId = id;
        return id;
    }

    public static boolean setHmsSupported(OaidLoader oaidLoader, boolean supported) {
        oaidLoader.hmsSupported = supported;
        return supported;
    }

    public static String setHmsId(OaidLoader oaidLoader, String id) {
        oaidLoader.hmsId = id;
        return id;
    }

    public static void scheduleDispatch(OaidLoader oaidLoader) {
        oaidLoader.dispatchResult();
    }

    private void dispatchResult() {
        String selectedId;
        if (PLACEHOLDER_ID.equals(fallbackId)) return;
        // Example: on an HMS device the general id arrives first, so this returns; when the HMS id
        // arrives, dispatch continues.
        if (hmsSupported && PLACEHOLDER_ID.equals(hmsId)) return;
        // The HMS id wins unless it is missing or invalid. An invalid HMS id such as an empty
        // string falls back to fallbackId.
        if (PLACEHOLDER_ID.equals(hmsId) || isInvalidId(hmsId)) {
            selectedId = fallbackId;
        } else {
            selectedId = hmsId;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            mainHandler = null;
        }
        // The fallback can be invalid too, and then onError reports ERROR_CODE_FAILED.
        if (isInvalidId(selectedId)) {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId);
            if (callback != null) callback.onError(ERROR_CODE_FAILED);
        } else {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId);
            if (callback != null) callback.onSuccess(selectedId);
        }
    }

    /**
     * An id is invalid when it is null, empty, or equal to one of three decoded sentinel strings.
     */
    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
    }
}
