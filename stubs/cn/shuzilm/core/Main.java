package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device-id SDK that SdkManager starts (the vendor's SDK can't be had). It keeps one
 * random id per install and hands it, on the main thread, to whoever asks after init with an app key.
 */
public class Main {

    /** Receives the query id (null when the SDK was not started with an app key). */
    public interface QueryIdListener {
        void onQueryId(String id);
    }

    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String key, String extra, int mode, QueryIdListener listener) {
        String id = null;
        if (!TextUtils.isEmpty(appKey)) {
            SharedPreferences prefs = context.getSharedPreferences("device_id_sdk", Context.MODE_PRIVATE);
            id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("id", id).apply();
            }
        }
        String result = id;
        new Handler(Looper.getMainLooper()).post(() -> listener.onQueryId(result));
    }

    /** The open anonymous id: this stand-in's per-install id (null before init with an app key). */
    public static void getOpenAnmsID(Context context, Listener listener) {
        getQueryID(context, appKey, null, 0, listener::handler);
    }

    /** The same id, asked through the HMS route. */
    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        getOpenAnmsID(context, listener);
    }
}
