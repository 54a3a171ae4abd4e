/*
 * Stores statistic records in a database and uploads them in batches, doing all database work
 * through a handler whose callback is this object. The public enqueue and request methods only
 * post messages. handleMessage first wraps the invalidation tracker's runnable once, then
 * dispatches on the message code; a database lock re-sends the message up to twice. A flush reads
 * the row count and compares it with the posted threshold. If the count is high enough and the
 * network is up, it drains every row inside a database transaction, through call and drainStats,
 * and hands them to the reporter.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Handler.Callback lets queued messages run here, and Callable lets runInTransaction run the drain
 * as one transaction.
 */
public final class StatWorker implements Handler.Callback, Callable {

    /**
     * Message codes. MSG_SAVE_STAT carries a Stat, MSG_PARSE_JSON a JSONObject, MSG_FLUSH an
     * Integer threshold and MSG_INIT nothing.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_PARSE_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    /**
     * Every database operation is posted to this handler, so they run one after another on its
     * looper rather than on callers' threads.
     */
    private final Handler handler;
    /**
     * Receives each non-empty batch drained by a flush.
     */
    private final StatsReporter buffer;

    /**
     * May be null; when set, it gets state 2 whenever a flush sees stored rows.
     */
    private final StateListener listener;
    /**
     * Becomes true only after the wrapper is installed, so later messages skip the reflection. A
     * failed or null lookup leaves it false, and the next message tries again.
     */
    private volatile boolean hooked = false;

    public StatWorker(JsonCallback callback, StateListener listener) {
        this.buffer = new StatsReporter(callback);
        this.listener = listener;
        // Passing this as the callback routes every posted message to handleMessage.
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{},new byte[]{}), this);
    }

    // Wraps a Runnable field of the invalidation tracker, looked up by reflection,
    // so that exceptions thrown by it are logged.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        if (hooked) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829045926L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            field.setAccessible(true);
            // With no runnable in the field there is nothing to wrap, so the method returns and
            // hooked stays false.
            final Runnable original = (Runnable) field.get(tracker);
            if (original == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715829045926L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            // Only Exception is caught; an Error from the wrapped runnable still propagates.
            Runnable wrapper = new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        DebugLog3.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
                    }
                    long innerCost = System.currentTimeMillis() - innerStart;
                    if (innerCost > 1715829045925L) {
                        System.out.println(innerCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            };
            // Any exception from the lookup, access or set jumps to the catch before this line,
            // which keeps hooked false.
            field.set(tracker, wrapper);
            hooked = true;
        } catch (Exception e) {
            DebugLog3.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }
        long endCost = System.currentTimeMillis() - startTime;
        if (endCost > 1715829045926L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829045926L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is sent because the looper recycles the delivered message once this method
            // returns.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    // Re-sends a message after a database lock; a message that was already
    // re-sent ends the open transaction first and waits longer.
    private void retryOnLock(Message msg, SQLiteDatabaseLockedException error) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        // Example trace: the first lock on a Stat payload wraps it with attempts 1 and re-sends
        // after 3000 ms. A second lock raises attempts to 2 and re-sends after 5000 ms. A third
        // lock on that message reaches the throw.
        if (!(payload instanceof PendingMessage)) {
            PendingMessage pending = new PendingMessage();
            pending.attempts = 1;
            pending.payload = payload;
            msg.obj = pending;
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829045926L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        PendingMessage pending = (PendingMessage) payload;
        if (pending.attempts == 1) {
            pending.attempts++;
            StatDatabaseHolder.getDatabase().endTransaction();
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            handler.sendMessageDelayed(msg, 5000);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829045926L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Thrown from inside handleMessage's catch block, so it is not caught again and leaves
        // handleMessage.
        throw error;
    }

    /**
     * Each case that reads a payload first unwraps PendingMessage, since retried messages carry
     * the wrapper instead of the original object.
     */
    private void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_INIT: {
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().clear();
                StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}));
            } break;
            case MSG_PARSE_JSON: {
                JSONObject json = payload instanceof PendingMessage
                        ? (JSONObject) ((PendingMessage) payload).payload
                        : (JSONObject) payload;
                // A null or empty result skips the delete, so deleteByKeys never gets an empty
                // list.
                List names = StatHelper.parseEventNames(json);
                if (names != null && !names.isEmpty()) {
                    StatDatabaseHolder.getStatDao().deleteByKeys(names);
                    StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}) + names);
                }
            } break;
            case MSG_SAVE_STAT: {
                Stat stat = payload instanceof PendingMessage
                        ? (Stat) ((PendingMessage) payload).payload
                        : (Stat) payload;
                // Only a full disk is caught here, so the log line still runs. A lock exception
                // from insert still reaches the retry in handleMessage.
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}) + stat);
            } break;
            case MSG_FLUSH: {
                StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}));
                int threshold = payload instanceof PendingMessage
                        ? ((Integer) ((PendingMessage) payload).payload)
                        : ((Integer) payload);
                // If the count query fails, count stays 0 and the flush ends as if the table were
                // empty.
                int count = 0;
                try {
                    count = StatDatabaseHolder.getStatDao().getCount();
                } catch (Exception e) {
                    DebugLog3.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
                }
                if (listener != null && count != 0) {
                    listener.onStateChanged(2);
                }
                // Example: threshold 10 and count 7 stop here with nothing uploaded. flush() posts
                // 0, so any non-zero count goes on.
                if (count == 0 || count < threshold) break;
                boolean online = ServiceLocator.get(SdkHost.class).isNetworkAvailable();
                if (online) {
                    try {
                        // runInTransaction calls call(), so reading the rows and deleting them
                        // commit together, and the uploaded list matches what was removed.
                        List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        buffer.uploadStats(stats);
                        StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                } else {
                    StatHelper.logSlowCall(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } break;
            default:
                break;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> stats = drainStats();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return stats;
    }

    /**
     * Calls clear before reading the rows. If the read fails, an empty list is returned and
     * nothing is deleted. Otherwise the rows read are deleted by their sessionId and returned to
     * the caller.
     */
    public List<Stat> drainStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().clear();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getAllStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            DebugLog3.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }
        List<String> ids = new ArrayList<>();
        // The early return avoids calling deleteByIds with an empty list.
        if (stats.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715829045926L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            ids.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByIds(ids);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return stats;
    }

    /**
     * Posts a code with no payload; the database work happens later on the handler's thread.
     */
    public void requestInit() {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The Stat is built on the caller's thread, but the insert runs later on the handler's thread,
     * in posting order.
     */
    public void enqueueStat(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Stat stat = StatHelper.createStat(eventName, params);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Only the nested object is posted; the MSG_PARSE_JSON case casts the payload straight to
        // JSONObject.
        JSONObject nested = DeviceInfoBuilder.optNestedObject(json);
        Message msg = handler.obtainMessage(MSG_PARSE_JSON, nested);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The int is autoboxed to an Integer, which the flush case casts back before comparing with
     * the row count.
     */
    public void requestFlush(int threshold) {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        // A threshold of 0 means any stored row triggers an upload when the network is available.
        requestFlush(0);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829045926L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Holds a lock-retried message's original payload with its retry count, which is 1 after the
     * first lock and 2 after the second. The private constructor confines creation to this class.
     */
    public static class PendingMessage {
        public Object payload;
        public int attempts;

        private PendingMessage() {}
    }
}
