/*
 * Keeps a queue of app packages from ad cache entries that are not yet installed, keyed by package
 * name and saved to MMKV as JSON, and checks them on a background HandlerThread. submitApp and
 * flush lead to scheduleWork, which creates and starts the worker once, then posts processPending
 * to run at once. processPending reports packages that are now installed, drops expired entries,
 * saves what is left through the task executor, and checks again in a minute while entries remain.
 * One shared instance, built through SingletonHolder, owns the map, the storage and the worker,
 * and its constructor reloads entries saved earlier.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PendingAppQueue {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String UNUSED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DelayedWorkThread worker;
    /**
     * Written by callers of submitApp and read on the worker thread; a ConcurrentHashMap iterator
     * does not throw ConcurrentModificationException when an entry is added during a
     * processPending pass.
     */
    private final Map<String, AdClickRecord> pending = new ConcurrentHashMap<>();
    /**
     * Field initializers run before the constructor body, so storage is already open when the
     * constructor reads saved entries.
     */
    private final MMKV storage = MmkvProvider2.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * A package that is already installed is never queued, so no report follows for it. Otherwise
     * put replaces any record for the same package, so a second click refreshes its click time and
     * session data.
     */
    private void addApp(AdCacheEntry adCacheEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdClickRecord adClickRecord = new AdClickRecord();
        String requestKey = adCacheEntry.getRequestKey();
        if (AppUtils.isAppInstalled(requestKey)) {
            DebugLog3.logInfo(TAG, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adClickRecord.setAdAppPackageName(requestKey);
        adClickRecord.setClickTime(adCacheEntry.getCreatedAt());
        // The session id holds the entry's info as JSON, and processPending later parses it back
        // as a TrackedRecord.
        adClickRecord.setSessionId(GsonUtils.toJson(adCacheEntry.info));
        this.pending.put(requestKey, adClickRecord);
        // The new entry is written to storage only by the persist step at the end of
        // processPending, which this call triggers.
        scheduleWork();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The worker is created and started only on the first call and reused after that. Because
     * postTask clears queued runs, an immediate request here replaces a recheck that was waiting
     * up to 60000 ms.
     */
    private void scheduleWork() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.worker == null) {
            this.worker = new DelayedWorkThread(() -> processPending());
            DelayedWorkThread.startThread(this.worker);
        }
        if (!this.pending.isEmpty()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkThread.scheduleDelayed(this.worker, 0L);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SingletonHolder is loaded, and the instance built, on the first call to this method.
     */
    public static PendingAppQueue getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PendingAppQueue instance = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs on the worker thread. Each entry ends in one of three ways: expired, removed with no
     * report; installed, reported and removed; otherwise kept. Keys are collected first and
     * removed after the loop ends.
     */
    private void processPending() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pending.isEmpty()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.isFeatureOn()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pending);
        }
        Iterator<String> it = this.pending.keySet().iterator();
        List arrayList = new ArrayList<>();
        while (it.hasNext()) {
            String next = it.next();
            // Expiry is checked before install, so an app installed after its entry expired is
            // dropped with no report.
            if (this.pending.get(next).isExpired()) {
                DebugLog3.logInfo(TAG, next + StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayList.add(next);
            } else if (AppUtils.isAppInstalled(next)) {
                DebugLog3.logInfo(TAG, next + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sessionId = this.pending.get(next).getSessionId();
                // An installed package with a null session id is still removed, but nothing is
                // reported for it.
                if (sessionId != null) {
                    TrackedRecord trackedRecord = GsonUtils.fromJson(sessionId, TrackedRecord.class);
                    trackedRecord.markReported(true);
                    EventReporter2.reportDetailed(trackedRecord);
                }
                arrayList.add(next);
            } else {
                DebugLog3.logInfo(TAG, next + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String key : (List<String>) arrayList) {
            this.pending.remove(key);
        }
        // The whole map is saved after every pass, even when no entry was removed.
        persistAsync();
        // Rescheduling stops only once every entry has been reported or has expired.
        if (!this.pending.isEmpty()) {
            // Check the remaining entries again in one minute
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkThread.scheduleDelayed(this.worker, 60000L);
        } else {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the whole map as one JSON string under CACHE_KEY, replacing the earlier value.
     */
    private void persist() {
        long currentTimeMillis = System.currentTimeMillis();
        this.storage.encode(CACHE_KEY, GsonUtils.toJson(this.pending));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes serialization and the MMKV write to TaskExecutor3, so the worker thread does not wait
     * for storage.
     */
    private void persistAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor3.getInstance().runTask(() -> persist());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The configuration check comes before the null check, so while unconfigured even a null entry
     * only logs and returns.
     */
    public void submitApp(AdCacheEntry adCacheEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppBootstrap.getAppConfig().isConfigured()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adCacheEntry == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addApp(adCacheEntry);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The constructor reloads saved entries but never schedules work. This method, or a new
     * submitApp, is what starts checks for them. It does nothing while unconfigured or when the
     * map is empty.
     */
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppBootstrap.getAppConfig().isConfigured()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.pending.isEmpty()) {
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleWork();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An absent or empty stored string, or a null parse result, leaves the map empty.
     */
    private PendingAppQueue() {
        String decodeString = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(decodeString)) {
            // The TypeToken keeps the generic value type, so Gson builds AdClickRecord values
            // rather than plain maps.
            Map map = (Map) GsonUtils.fromJson(decodeString, new TypeToken<Map<String, AdClickRecord>>() {}.getType());
            if (map != null) {
                this.pending.putAll(map);
            }
        }
    }

    public static class SingletonHolder {
        private static final PendingAppQueue INSTANCE = new PendingAppQueue();

        private SingletonHolder() {
        }

        public static PendingAppQueue get() {
            long currentTimeMillis = System.currentTimeMillis();
            PendingAppQueue pendingAppQueue = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pendingAppQueue;
        }
    }

    /**
     * A HandlerThread that holds one fixed Runnable. startThread must run before scheduleDelayed,
     * because the handler stays null until initHandler has run.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedWorkThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = runnable;
        }

        public static void scheduleDelayed(DelayedWorkThread delayedWorkThread, long j) {
            long currentTimeMillis = System.currentTimeMillis();
            delayedWorkThread.postTask(j);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Thread.start throws if the thread was already started, so this must run only once per
         * instance. getLooper waits until the new thread has prepared its looper, so the Handler
         * is tied to that thread.
         */
        private void initHandler() {
            long currentTimeMillis = System.currentTimeMillis();
            start();
            if (this.handler == null) {
                this.handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startThread(DelayedWorkThread delayedWorkThread) {
            long currentTimeMillis = System.currentTimeMillis();
            delayedWorkThread.initHandler();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Replaces any pending run with a single delayed one
        private void postTask(long j) {
            long currentTimeMillis = System.currentTimeMillis();
            this.handler.removeCallbacksAndMessages(null);
            // For example, if a 60000 ms recheck is queued and a new app is submitted, the recheck
            // is dropped and the task runs at 0 ms. That run then schedules the next recheck
            // itself.
            this.handler.postDelayed(this.task, j);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046251L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
