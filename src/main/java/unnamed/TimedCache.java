/*
 * Holds a long read from a PrefsStore and rereads the store when the current time is more than 30
 * seconds past that value, so the stored value serves as its own timestamp. setCachedValue writes
 * to the store and the field together. Each method also times itself and prints the elapsed time
 * above a fixed threshold.
 */
package unnamed;

public class TimedCache {
    private static final int TIMEOUT_MS = 30000;
    private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starting at zero means the first getCachedValue call loads from the store.
     */
    private long cachedValue = 0L;

    public long getCachedValue() {
        long startTime = System.currentTimeMillis();

        // Reload from the store once the current time is more than TIMEOUT_MS past the cached value
        if (System.currentTimeMillis() - cachedValue > TIMEOUT_MS) {
            cachedValue = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long value = cachedValue;

        long diff = System.currentTimeMillis() - startTime;

        if (diff > 1715829046468L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setCachedValue(long value) {
        long startTime = System.currentTimeMillis();

        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        // The field is updated after the store, so later reads within the timeout see the new
        // value without reloading.
        cachedValue = value;

        long diff = System.currentTimeMillis() - startTime;

        if (diff > 1715829046468L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        // This literal matches TIMEOUT_MS but is separate from it, so keep the two in step.
        long timeout = 30000L;

        long diff = System.currentTimeMillis() - startTime;

        if (diff > 1715829046468L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timeout;
    }
}
