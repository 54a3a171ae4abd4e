/*
 * Supplies static helpers for statistics: creating Handlers on freshly started HandlerThreads,
 * building Stat records, packing cached Stats into one upload JSON object, and reading event names
 * from a config object. Each method reads System.currentTimeMillis at entry and before every
 * return, and prints the elapsed time with a decoded suffix when it exceeds a fixed limit. All
 * JSON keys and printed texts come from StringDecoder.decode calls. createStat and
 * buildUploadPayload both take times from ServerClock, so a stat's stored time and the upload time
 * share one clock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {
    /**
     * Returns a Handler bound to the Looper of a new background thread. The callback may be null,
     * in which case messages go to the Handler's own handleMessage.
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread is started here and is not quit anywhere in this method, so it keeps running
        // after return.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long end = System.currentTimeMillis();
        // Elapsed wall-clock time of the setup, printed only when above the fixed limit.
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * buildUploadPayload passes the JSONException text here when building fails.
     */
    public static void logSlowCall(String message) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as createHandler with a null callback, plus its own timing around that call.
     */
    @NonNull
    public static Handler createHandlerWithoutCallback(@NonNull String threadName) {
        long start = System.currentTimeMillis();
        Handler handler = createHandler(threadName, null);
        long end = System.currentTimeMillis();
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Turns cached stats into one JSON object holding an array with one entry per Stat.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> cachedStatList, long statCacheTime) {
        long start = System.currentTimeMillis();
        JSONObject uploadJson = new JSONObject();
        JSONArray statsArray = new JSONArray();
        try {
            // Read once, so every entry's age is measured against the same instant; one device id
            // is likewise shared by all entries of this batch.
            long currentTime = ServerClock.getInstance().getCurrentTime();
            String deviceId = DeviceIdUtils.generateDeviceId();
            for (Stat stat : cachedStatList) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // TextUtils.isEmpty covers both null and "", which createStat stores for a null
                // content object. Non-empty content that is not valid JSON throws JSONException
                // and ends the whole loop.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    contentJson = new JSONObject(stat.content);
                }
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                // Every entry's content gets the batch-wide statCacheTime argument, not the stat's
                // own field.
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statCacheTime);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // Age of the stat: with currentTime 10,000 and stat.statCacheTime 7,500, the entry
                // gets 2,500.
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);
                statsArray.put(statJson);
            }
            uploadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statsArray);
        } catch (JSONException e) {
            logSlowCall(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // Only an object carrying this key is returned; otherwise the caller gets null.
        if (uploadJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long end = System.currentTimeMillis();
            if (end - start > 1715829045924L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return uploadJson;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject contentJson) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        // The session id comes from DeviceIdUtils.generateDeviceId, the same source
        // buildUploadPayload uses for its device id.
        stat.sessionId = DeviceIdUtils.generateDeviceId();
        stat.eventName = eventName;
        // A null content object is stored as "", which buildUploadPayload reads back as an empty
        // JSON object.
        stat.content = contentJson == null ? "" : contentJson.toString();
        stat.statCacheTime = ServerClock.getInstance().getCurrentTime();
        // New stats start neither enabled for upload nor marked as uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long end = System.currentTimeMillis();
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @Nullable
    public static List<String> parseEventNames(JSONObject configJson) {
        long start = System.currentTimeMillis();
        // Returns null rather than an empty list, both here and for a missing or empty array, so
        // callers must check for null.
        if (configJson == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715829045924L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray itemsJsonArray = configJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (itemsJsonArray == null || itemsJsonArray.length() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715829045924L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> eventNames = new ArrayList<>(itemsJsonArray.length());
        // Keeps array order and duplicates. optString yields "" for an item lacking the key, so
        // blank names can appear in the list.
        for (int i = 0; i < itemsJsonArray.length(); i++) {
            JSONObject item = itemsJsonArray.optJSONObject(i);
            String eventName = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventNames.add(eventName);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715829045924L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventNames;
    }
}
