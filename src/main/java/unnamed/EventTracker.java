/*
 * Tracks how far a process has progressed through a fixed sequence of stages, each held as a float
 * level in currentLevel, and sends one analytics event per stage through AnalyticsUtil.trackEvent.
 * Every report method starts from createEventObject, adds fields through the put helpers, sends
 * the object and then stores its level. Static AtomicBoolean flags make several reports fire at
 * most once per process, and some flags are shared by sibling methods so that only the first of
 * them sends. The record methods store timestamps that later events turn into elapsed durations. A
 * level 7 request that arrives before level 6 is held in initPending and sent right after level 6.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one funnel position, one set of
 * one-shot flags and one set of timestamps.
 */
public class EventTracker {
    // --------- EVENT LEVELS ---------
    public static final float LEVEL_1 = 1f;
    /**
     * Levels are compared as numbers in reportStageUpTo7 and reportStageUpTo8, so sub-levels sort
     * between their whole levels: 2.52 is above 2.5 and still below 3.
     */
    public static final float LEVEL_2 = 2f;
    public static final float LEVEL_2_1 = 2.1f;
    public static final float LEVEL_2_11 = 2.11f;
    public static final float LEVEL_2_12 = 2.12f;
    public static final float LEVEL_2_2 = 2.2f;
    public static final float LEVEL_2_21 = 2.21f;
    public static final float LEVEL_2_22 = 2.22f;
    public static final float LEVEL_2_3 = 2.3f;
    public static final float LEVEL_2_31 = 2.31f;
    public static final float LEVEL_2_32 = 2.32f;
    public static final float LEVEL_2_4 = 2.4f;
    public static final float LEVEL_2_41 = 2.41f;
    public static final float LEVEL_2_42 = 2.42f;
    public static final float LEVEL_2_5 = 2.5f;
    public static final float LEVEL_2_51 = 2.51f;
    public static final float LEVEL_2_52 = 2.52f;

    public static final float LEVEL_3 = 3f;

    public static final float LEVEL_4_1 = 4.1f;
    public static final float LEVEL_4_2 = 4.2f;
    public static final float LEVEL_4_3 = 4.3f;

    public static final float LEVEL_5_1 = 5.1f;
    public static final float LEVEL_5_2 = 5.2f;

    public static final float LEVEL_6 = 6f;
    public static final float LEVEL_7 = 7f;
    public static final float LEVEL_8 = 8f;
    public static final float LEVEL_9 = 9f;
    public static final float LEVEL_10 = 10f;

    // --------- STATE FLAGS ---------
    public static final AtomicBoolean initPending = new AtomicBoolean(false);
    /**
     * reportLevel6 sets initDone only once, and reportLevel7 reads it to decide whether to send at
     * once or just set initPending for reportLevel6 to act on.
     */
    public static final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Lets reportLevel7 send only once, however many resume or pause triggers arrive.
     */
    public static final AtomicBoolean resumeSent = new AtomicBoolean(false);
    /**
     * reportStageUpTo7 and reportStageUpTo8 share this flag, so only the first call that passes
     * its level check sends anything.
     */
    public static final AtomicBoolean stageReportSent = new AtomicBoolean(false);
    /**
     * reportLevel4_1, 4_2 and 4_3 share this flag, so only the first of the three to be called
     * sends and sets the level.
     */
    public static final AtomicBoolean reportSent = new AtomicBoolean(false);
    /**
     * reportLevel5_1Flag and reportLevel5_2Flag share this flag in the same way.
     */
    public static final AtomicBoolean statusSent = new AtomicBoolean(false);
    /**
     * Lets reportLevel3 send only once.
     */
    public static final AtomicBoolean counterSent = new AtomicBoolean(false);
    public static final AtomicBoolean extraSent = new AtomicBoolean(false);

    public static final String eventNameA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventNameB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Zero means the time has not been recorded yet; each record method stores the current time
     * only while its field is still zero.
     */
    public static long appStartMillis = 0L;
    public static long sessionStartMillis = 0L;
    public static long launchStartMillis = 0L;
    /**
     * Set by reportLevel7 and read by putTimeSinceStop, so later stage reports can carry the time
     * since level 7.
     */
    public static long stopMillis = 0L;

    /**
     * Starts at 0 until reportLevel1 runs. Each report overwrites it, so it can move down: calling
     * reportLevel2 after reportLevel3 leaves it at 2.
     */
    public static float currentLevel = 0f;
    /**
     * Only setCustomTag writes it, and it keeps the first non-empty value.
     */
    public static String customTag = "";

    /**
     * Null means the preference has not been read yet; resetEnabledCache puts it back to null.
     */
    public static Boolean cachedEnabled = null;

    /**
     * Reads the AppPrefs value on the first call only and returns the cached value after that.
     * createEventObject adds it to every event.
     */
    public static boolean isTrackingEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = AppPrefs.getInstance().isDefaultValue();
        }
        return cachedEnabled;
    }

    /**
     * Every trigger passes through here so that reportLevel7 can apply its pending and once-only
     * checks.
     */
    private static void triggerLevel7() {
        reportLevel7();
    }

    /**
     * Only the first call stores a time. putElapsedTimes subtracts this field without checking it,
     * so if it was never recorded the elapsed value equals the current epoch milliseconds.
     */
    public static void recordAppStartTime() {
        if (appStartMillis == 0) {
            appStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMillis;
        }
    }

    /**
     * Called by reportLevel3, so the launch-relative duration appears only in events built after
     * level 3.
     */
    public static void recordLaunchTime() {
        if (launchStartMillis == 0) {
            launchStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchStartMillis;
        }
    }

    /**
     * Called by reportLevel6 after its event is sent, so reportLevel7 can then measure the session
     * length.
     */
    public static void recordSessionStart() {
        if (sessionStartMillis == 0) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartMillis;
        }
    }

    /**
     * Always writes the time since app start, and adds the time since launch only once
     * launchStartMillis is set. Example: app start 1000, launch 4000, now 10000 gives 9000 and
     * 6000. A failure is printed and swallowed, and any field already written stays in the object.
     */
    public static void putElapsedTimes(@NonNull JSONObject json) {
        if (json == null) return;
        try {
            long now = System.currentTimeMillis();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - appStartMillis);
            if (launchStartMillis > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - launchStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each argument under its own decoded key, and only if it is neither null nor empty.
     * The level 2 sub-stage reports pass "" as the second argument, so their payload carries only
     * the first field.
     */
    public static void putNonEmptyFields(@NonNull JSONObject json, @NonNull String key1, String key2) {
        if (json == null) return;
        try {
            if (!TextUtils.isEmpty(key1)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            }
            if (!TextUtils.isEmpty(key2)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing until reportLevel7 has set stopMillis; after that it adds the milliseconds
     * elapsed since then.
     */
    public static void putTimeSinceStop(@NonNull JSONObject json) {
        if (json == null) return;
        try {
            if (stopMillis > 0) {
                long diff = System.currentTimeMillis() - stopMillis;
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), diff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the tag only after setCustomTag has stored a non-empty value.
     */
    public static void putCustomTag(@NonNull JSONObject json) {
        if (json == null) return;
        if (!TextUtils.isEmpty(customTag)) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks one of three values in order: the first if RomDetector accepts the device, otherwise
     * the second if AppPrefs.shouldPromptUser returns true, otherwise the third.
     */
    public static void putConnectionType(@NonNull JSONObject json) {
        if (json == null) return;
        String value = RomDetector.isSupportedDevice(AppUtils2.getApplication())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : (AppPrefs.getInstance().shouldPromptUser()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every key of src into dst, and values in src replace dst values under the same key,
     * including the base fields set by createEventObject. If a put fails, the loop stops silently
     * and the keys copied before it remain.
     */
    public static void mergeJson(JSONObject dst, JSONObject src) {
        if (dst == null || src == null) return;
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                dst.put(k, src.get(k));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the three base fields shared by every event: the given value, the numeric event type
     * and the tracking-enabled flag. The object is returned even if a put fails, perhaps with
     * fewer fields.
     */
    @NonNull
    public static JSONObject createEventObject(@NonNull String value, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrackingEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends a type 9 event only while currentLevel is at least 1 and below 7: at 6 it sends, at 7
     * it returns. The shared flag is claimed before the payload is built, so a call that passes
     * the checks also blocks any later reportStageUpTo8.
     */
    public static void reportStageUpTo7(@NonNull String value) {
        if (currentLevel < LEVEL_1) return;
        if (currentLevel >= LEVEL_7) return;
        if (!stageReportSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
        putElapsedTimes(json);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putCustomTag(json);
        putTimeSinceStop(json);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Same as reportStageUpTo7, but with an upper bound of 8 and event type 10. At level 7 only
     * this method can still send.
     */
    public static void reportStageUpTo8(@NonNull String value) {
        if (currentLevel < LEVEL_1) return;
        if (currentLevel >= LEVEL_8) return;
        if (!stageReportSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        putElapsedTimes(json);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putCustomTag(json);
        putTimeSinceStop(json);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    // --------- STATE TRANSITIONS ---------
    public static void reportLevel1() {
        // Has no once-only guard, so each call sends another event and sets the level back to 1.
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_1;
    }

    public static void reportLevel2() {
        // Also unguarded; each call sends and sets level 2.
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2;
    }

    public static void reportLevel2_2() {
        // The sub-stage reports 2_1 to 2_5 all use type 50 and differ only in the field they add
        // and the level they store.
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2_2;
    }

    public static void reportLevel2_3() {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2_3;
    }

    public static void reportLevel2_4() {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2_4;
    }

    public static void reportLevel2_5() {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2_5;
    }

    public static void reportLevel2_1() {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_2_1;
    }

    public static void reportLevel2_11_12(boolean v) {
        // Sends a type 51 event whose second field depends on v. The level follows the same
        // choice: true stores 2.11 and false stores 2.12. The three methods after this one follow
        // the same pattern for their own level pairs.
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}),
                v ? StringDecoder.decode(new byte[]{-56, -89, -75, -42, -78, -72}, new byte[]{})
                : StringDecoder.decode(new byte[]{-53, -68, -85, -41, -115, -86}, new byte[]{}));

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = v ? LEVEL_2_11 : LEVEL_2_12;
    }

    public static void reportLevel2_21_22(boolean v) {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}),
                v ? StringDecoder.decode(new byte[]{-56, -89, -75, -42, -78, -72}, new byte[]{})
                : StringDecoder.decode(new byte[]{-53, -68, -85, -41, -115, -86}, new byte[]{}));

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = v ? LEVEL_2_21 : LEVEL_2_22;
    }

    public static void reportLevel2_31_32(boolean v) {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putNonEmptyFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), v ? StringDecoder.decode(new byte[]{-56, -89, -75, -42, -78, -72}, new byte[]{})
                : StringDecoder.decode(new byte[]{-53, -68, -85, -41, -115, -86}, new byte[]{}));

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = v ? LEVEL_2_31 : LEVEL_2_32;
    }

    public static void reportLevel2_41_42(boolean v) {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}),
                v ? StringDecoder.decode(new byte[]{-56, -89, -75, -42, -78, -72}, new byte[]{})
                : StringDecoder.decode(new byte[]{-53, -68, -85, -41, -115, -86}, new byte[]{}));

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = v ? LEVEL_2_41 : LEVEL_2_42;
    }

    public static void reportLevel2_51_52(boolean v) {
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}),
                v ? StringDecoder.decode(new byte[]{-56, -89, -75, -42, -78, -72}, new byte[]{})
                : StringDecoder.decode(new byte[]{-53, -68, -85, -41, -115, -86}, new byte[]{}));

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = v ? LEVEL_2_51 : LEVEL_2_52;
    }

    public static void reportLevel3(boolean v) {
        // Once-only via counterSent. After sending it records the launch time, which later
        // elapsed-time fields measure from.
        if (!counterSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_3;
        recordLaunchTime();
    }

    public static void reportLevel4_1(JSONObject extra) {
        // The extra fields are merged before the elapsed times are added, so elapsed-time keys
        // overwrite any extra keys with the same name. A null extra is skipped by mergeJson.
        if (!reportSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        // This runs after createEventObject, so keys in extra can replace the base fields.
        mergeJson(json, extra);
        putElapsedTimes(json);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_4_1;
    }

    public static void reportLevel4_2(JSONObject extra) {
        if (!reportSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        mergeJson(json, extra);
        putElapsedTimes(json);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_4_2;
    }

    public static void reportLevel4_3(JSONObject extra) {
        if (!reportSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        mergeJson(json, extra);
        putElapsedTimes(json);
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_4_3;
    }

    public static void reportLevel5_1Flag(boolean v) {
        // Only the first of the two level 5 methods sends; the loser returns without changing
        // currentLevel.
        if (!statusSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putElapsedTimes(json);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_5_1;
    }

    public static void reportLevel5_2Flag(boolean v) {
        if (!statusSent.compareAndSet(false, true)) return;

        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putElapsedTimes(json);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_5_2;
    }

    public static void reportLevel6() {
        // Claiming initDone first makes this method run once. It also means reportLevel7 calls
        // made after this point send directly instead of setting initPending.
        if (!initDone.compareAndSet(false, true)) return;

        // Read after initDone is set, so it captures any level 7 request that arrived before level
        // 6.
        boolean pending = initPending.get();
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        putConnectionType(json);

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_6;
        // Recorded before the pending trigger below, so a deferred level 7 event still finds
        // sessionStartMillis set.
        recordSessionStart();
        // a level 7 request that arrived before level 6 is sent now
        if (pending) triggerLevel7();
    }

    public static void reportLevel7() {
        // before level 6 has been sent, only remember the request
        if (!initDone.get()) {
            // The request is only remembered here; reportLevel6 checks initPending and sends level
            // 7 itself.
            initPending.set(true);
            return;
        }
        // Once-only: after the first level 7 event, further resume or pause triggers do nothing.
        if (!resumeSent.compareAndSet(false, true)) return;

        // Stored before the send, so stage reports made afterwards can include the time since this
        // point through putTimeSinceStop.
        stopMillis = System.currentTimeMillis();
        JSONObject json = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        putConnectionType(json);

        try {
            // Session length is added only when recordSessionStart has run. Example: session start
            // 5000, now 12000 gives 7000.
            if (sessionStartMillis > 0) {
                long sessionMs = System.currentTimeMillis() - sessionStartMillis;
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionMs);
            }

            // putCustomTag catches its own exceptions, so it cannot skip the send below.
            putCustomTag(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentLevel = LEVEL_7;
    }

    /**
     * Resume and pause both take the same level 7 path and differ in nothing but the caller.
     */
    public static void onResumeTrigger() {
        triggerLevel7();
    }

    public static void onPauseTrigger() {
        triggerLevel7();
    }

    public static void setCustomTag(String value) {
        // The first non-empty value wins; later calls, and calls with an empty value, leave the
        // tag unchanged.
        if (TextUtils.isEmpty(customTag) && !TextUtils.isEmpty(value)) customTag = value;
    }

    /**
     * The next isTrackingEnabled call will read the preference again, so events built after this
     * reflect any change to it.
     */
    public static void resetEnabledCache() {
        cachedEnabled = null;
    }
}
