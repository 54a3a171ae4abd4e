/*
 * Keeps a process-wide counter and an in-progress flag, both loaded from MMKV when the singleton
 * is first built. increment bumps the counter and writes it back. sync posts a one-field report
 * through EventReporter5 only when the flag is clear, setting the flag before posting. On success
 * it calls setEnabled(true), which stores the flag; on error it clears the flag in memory only.
 * Once a sync succeeds, the flag stays set, so later sync calls do nothing until setEnabled(false)
 * is called.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncCounter {

    /**
     * MMKV key under which increment stores the counter.
     */
    private static final String countKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * MMKV key under which setEnabled stores the flag.
     */
    private static final String enabledKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static class Holder {
        /**
         * Built when Holder is first loaded, and the JVM runs that initialization once under its
         * class-initialization lock.
         */
        private static final SyncCounter INSTANCE = new SyncCounter();

        private Holder() {}

        public static SyncCounter getInstance() {
            long t = System.currentTimeMillis();
            SyncCounter result = INSTANCE;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * In-memory counter; increment updates it and getCount reads it.
     */
    private final AtomicLong counter     = new AtomicLong(0L);
    /**
     * In-memory flag read by sync and isInProgress and written by setEnabled, sync and
     * onSyncError.
     */
    private final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * Loads both values, falling back to 0 and false when MMKV has no entry.
     */
    private SyncCounter() {
        MMKV mmkv = MmkvProvider2.openMmkv(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        inProgress.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    
    /**
     * Clears the flag in memory only, so the next sync can post again while the stored flag keeps
     * its last written value.
     */
    private void onSyncError(VolleyError error) {
        long t = System.currentTimeMillis();
        inProgress.set(false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SyncCounter getInstance() {
        long t = System.currentTimeMillis();
        SyncCounter result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Updates the in-memory flag and stores it under enabledKey; passing false lets sync post
     * again.
     */
    public void setEnabled(boolean enabled) {
        long t = System.currentTimeMillis();
        inProgress.set(enabled);
        MMKV mmkv = MmkvProvider2.openMmkv(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        mmkv.encode(enabledKey, enabled);
        DebugLog3.logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    public void sync() {
        long t = System.currentTimeMillis();
        // getInstance returns this same object, so this reads this.inProgress.
        boolean inProg = getInstance().isInProgress();
        if (!inProg) {
            // Set before posting, so sync calls made while the post is pending skip it.
            inProgress.set(true);
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), true);
                EventReporter5.getInstance().postReportWithCallback(payload,
                        (JSONObject response) -> {
                            long t2 = System.currentTimeMillis();
                            getInstance().setEnabled(true);
                            long elapsed2 = System.currentTimeMillis() - t2;
                            if (elapsed2 > 1715829046323L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        },
                        error -> {
                            onSyncError(error);
                        });
            } catch (JSONException e) {
                RuntimeException rt = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw rt;
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the in-memory value, which the debug log line also includes.
     */
    public long getCount() {
        long t = System.currentTimeMillis();
        DebugLog3.logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long result = counter.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isInProgress() {
        long t = System.currentTimeMillis();
        boolean result = inProgress.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    
    public void increment() {
        long t = System.currentTimeMillis();
        // Increments atomically, then stores the new value: a counter at 4 becomes 5 both in
        // memory and under countKey.
        long newValue = counter.incrementAndGet();
        MmkvProvider2
                .openMmkv(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .encode(countKey, newValue);
        DebugLog3.logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + newValue);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1715829046323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
