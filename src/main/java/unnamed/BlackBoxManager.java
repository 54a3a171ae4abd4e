/*
 * Collects a device fingerprint string from the TDRisk SDK and hands it to callers who asked for
 * it, either at once or after a delay. init starts the SDK inside a TaskExecutor5 task and gets
 * results two ways: an asynchronous TDRisk callback, kept in cachePair, and a synchronous
 * getBlackBox read, kept in remotePair. Both are routed through dispatchResult. requestBlackBox
 * answers from those pairs or from a value TimedMmkvStore kept within the last seven days; if none
 * is found and a stored delay is non-zero, the callback is queued in pendingCallbacks for
 * dispatchResult or a delayed task to drain. The fetching flag marks that the current queue has
 * been answered, and cachedBlackBox holds the last value given out.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SOURCE_CACHE = 0;
    public static final int SOURCE_REMOTE = 1;
    public static final int SOURCE_NONE = -1;

    /**
     * Baseline on the elapsed-realtime clock for the durations passed to EventReporter4; set when
     * the class loads and reset by init.
     */
    public static long initTime = SystemClock.elapsedRealtime();
    /**
     * Callbacks waiting for a value; copy-on-write, so iterating in a TaskExecutor5 task works on
     * a snapshot while requestBlackBox adds from another thread.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the present queue has been answered or a request was settled at once;
     * requestBlackBox clears it on every call, and both delivery paths skip work while it is true.
     */
    private static final AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Lets dispatchResult log its timed event only for the first dispatch, whichever source
     * arrives first.
     */
    private static final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * Value and source from the asynchronous SDK callback; getCachedResult prefers it over
     * remotePair.
     */
    public static Pair<String, Integer> cachePair;
    /**
     * Last value handed out, returned by getBlackBox; null until the first hand-off.
     */
    private static String cachedBlackBox;
    public static Pair<String, Integer> remotePair;

    /**
     * Delivers a non-empty value to every queued callback only if some are waiting and fetching is
     * still false; an empty value, an empty queue or an already answered queue skips delivery. The
     * completed check runs either way, so the first dispatch logs its time even when nothing was
     * delivered.
     */
    private static void dispatchResult(String blackBox, int source, long startTimeStamp) {
        long start = System.currentTimeMillis();
        TaskExecutor5.execute(() -> {
            long s = System.currentTimeMillis();
            if (!TextUtils.isEmpty(blackBox) && !pendingCallbacks.isEmpty() && !fetching.get()) {
                // Set before the loop, so a second dispatch such as the remote read after the SDK
                // callback finds the flag set and delivers nothing.
                fetching.set(true);
                cachedBlackBox = blackBox;

                List<BlackBoxCallback> callbacks = pendingCallbacks;
                for (BlackBoxCallback callback : callbacks) {
                    callback.onBlackBox(blackBox);
                }
                // Emptied so the next dispatch or delayed task finds no one waiting.
                pendingCallbacks.clear();
                EventReporter4.logState(!TextUtils.isEmpty(blackBox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTimeStamp);

                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // The first dispatch flips completed and logs; later dispatches return here without
            // logging.
            if (!completed.get()) {
                completed.set(true);
                EventReporter4.logTimed(false, SystemClock.elapsedRealtime() - startTimeStamp, source);
            } else {
                long l = System.currentTimeMillis() - s;
                if (l > 1715829046464L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long e2 = System.currentTimeMillis();
            long l = e2 - s;
            if (l > 1715829046464L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis();
        long l = e - start;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the last value delivered by any path without starting a fetch; null before any
     * delivery.
     */
    public static String getBlackBox() {
        long s = System.currentTimeMillis();
        String string = cachedBlackBox;
        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Looks for a value first in getCachedResult, then in the stored value if its timestamp is
     * under seven days old (7 * 86400000 = 604800000 ms). With a value, or with a stored delay of
     * zero, the callback runs at once on the calling thread, even with an empty string. Otherwise
     * it is queued, and after delayMillis a task delivers whatever getCachedResult holds then,
     * unless dispatchResult answered first.
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        long s = System.currentTimeMillis();

        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // 重置标记
        fetching. set(false);

        // A null callback only sets the flag and returns, so nothing is queued.
        if (callback == null) {
            fetching.set(true);
            long e = System.currentTimeMillis();
            long l = e - s;
            if (l > 1715829046464L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String result = getCachedResult();
        if (TextUtils.isEmpty(result)) {
            long timestampValue = TimedMmkvStore.getTimestampValue();
            // Example: a timestamp stored eight days ago gives a difference above 604800000 ms, so
            // the stored value is ignored and result stays empty.
            if ((System.currentTimeMillis() - timestampValue) < 7 * 86400000L) {
                result = TimedMmkvStore.getStringValue();
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            } else {
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // A value of zero means no waiting: the callback is answered at once with whatever result
        // holds.
        long delayMillis = TimedMmkvStore.getLongValue();
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);

        if (TextUtils.isEmpty(result) && delayMillis != 0) {
            pendingCallbacks.add(callback);
            TaskExecutor5.postDelayed(() -> {
                long s1 = System.currentTimeMillis();
                // Skipped when dispatchResult already answered the queue or it was emptied; at
                // least one callback must be waiting.
                if (!fetching.get() && pendingCallbacks.size() >= 1) {
                    // 执行回调分发并清理状态
                    TaskExecutor5.execute(() -> {
                        long ss = System.currentTimeMillis();
                        fetching.set(true);
                        // The pairs are read again when the delay ends, so a value that arrived
                        // meanwhile is used; if neither pair is set, callbacks get an empty
                        // string.
                        String cached = getCachedResult();
                        cachedBlackBox = cached;
                        for (BlackBoxCallback cb : pendingCallbacks) {
                            cb.onBlackBox(cached);
                        }

                        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());

                        pendingCallbacks.clear();
                        // Duration here is measured from initTime, not from the request.
                        EventReporter4.logState(!TextUtils.isEmpty(cached), SOURCE_NONE, SystemClock.elapsedRealtime() - initTime);
                        long e = System.currentTimeMillis();
                        long l = e - ss;
                        if (l > 1715829046464L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });


                    long e = System.currentTimeMillis();
                    long l = e - s1;
                    if (l > 1715829046464L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {

                    long e = System.currentTimeMillis();
                    long l = e - s1;
                    if (l > 1715829046464L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, delayMillis);
        } else {
            // Marks the queue answered, so a dispatch arriving before the next requestBlackBox
            // skips delivery.
            fetching.set(true);
            cachedBlackBox = result;
            callback.onBlackBox(result);
            EventReporter4.logState(!TextUtils.isEmpty(result), SOURCE_NONE, SystemClock.elapsedRealtime() - initTime);
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }

        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Saves the given duration with TimedMmkvStore.storeLong and logs it.
     */
    public static void reportElapsed(long elapsedTime) {
        long s = System.currentTimeMillis();
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);
        TimedMmkvStore.storeLong(elapsedTime);

        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public entry into dispatchResult; the SDK callback in init calls it.
     */
    public static void publish(String blackBox, int sourceType, long startTimeStamp) {
        long s = System.currentTimeMillis();
        dispatchResult(blackBox, sourceType, startTimeStamp);
        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the fetching flag, which is true once the current queue has been answered.
     */
    public static boolean isFetching() {
        long s = System.currentTimeMillis();
        boolean state = fetching.get();
        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Prefers cachePair over remotePair and logs the chosen source with the time since initTime;
     * returns an empty string, not null, when neither has arrived. Each pick of a pair sends its
     * own state event, so repeated calls log repeatedly.
     */
    private static String getCachedResult() {
        long s = System.currentTimeMillis();
        if (cachePair != null) {
            EventReporter4.logState(true, cachePair.second, SystemClock.elapsedRealtime() - initTime);
            String string = cachePair.first;
            long e = System.currentTimeMillis();
            long l = e - s;
            if (l > 1715829046464L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (remotePair != null) {
            EventReporter4.logState(true, remotePair.second, SystemClock.elapsedRealtime() - initTime);
            String first = remotePair.first;

            long e = System.currentTimeMillis();
            long l = e - s;
            if (l > 1715829046464L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void init(Context context) {
        long s = System.currentTimeMillis();
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Resets the baseline so durations logged by both SDK paths count from this call.
        initTime = SystemClock.elapsedRealtime();

        // Options are built on the caller's thread, with installed-package list and sensor
        // collection turned off.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // All SDK work runs inside this TaskExecutor5 task.
        TaskExecutor5.submit(() -> {
            long e1 = System.currentTimeMillis();
            // 初始化 SDK
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // A failed init is logged, and shown as a toast only when the feature flag is on;
                // the fingerprint calls below still run.
                if (AppBootstrap.isFeatureOn()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // 获取同盾设备指纹异步回调
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long ss = System.currentTimeMillis();
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // Stored before publish so getCachedResult, and with it any delayed task, sees
                    // the value even when the dispatch skips delivery.
                    cachePair = new Pair<>(blackBox, SOURCE_CACHE);
                    publish(blackBox, SOURCE_CACHE, initTime);

                    // Only non-empty values are saved with a timestamp, the kind of value the
                    // seven-day check in requestBlackBox reads back.
                    if (!TextUtils.isEmpty(blackBox)) {
                        TimedMmkvStore.storeStringWithTime(blackBox);
                    }

                    // The value, which may be empty, is also passed on through ApiRequestHelper.
                    ApiRequestHelper helper = new ApiRequestHelper(context);
                    helper.requestWithParam(blackBox, null, null);

                    long e3 = System.currentTimeMillis();
                    long l = e3 - ss;
                    if (l > 1715829046463L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });

            // Synchronous read after the callback is registered; its result goes to remotePair and
            // straight to dispatchResult, so whichever source dispatches first answers the queue.
            // A failure here only prints the trace.
            try {
                String blackBox = TDRisk.getBlackBox();
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                remotePair = new Pair<>(blackBox, SOURCE_REMOTE);
                dispatchResult(blackBox, SOURCE_REMOTE, initTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long e2 = System.currentTimeMillis();
            long l = e2 - e1;
            if (l > 1715829046464L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long e = System.currentTimeMillis();
        long l = e - s;
        if (l > 1715829046464L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the fingerprint string, which may be empty; it may run on the requesting thread or
     * inside a TaskExecutor5 task.
     */
    public interface BlackBoxCallback {
        void onBlackBox(String blackBox);
    }

}
