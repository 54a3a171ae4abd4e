/*
 * Holds a process-wide map from string keys to TrackedRecord objects. getInstance lazily creates
 * one shared cache, and get and put read and write its map directly. Gson's LinkedTreeMap keeps
 * keys in comparator order for lookups and iterates in insertion order.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ObjectCache {
    /**
     * get and put take no lock, so callers on several threads must coordinate access themselves.
     */
    private LinkedTreeMap<String, TrackedRecord> cache;

    /**
     * volatile makes the fully built instance visible to threads passing the unsynchronized first
     * null check.
     */
    private static volatile ObjectCache instance;

    /**
     * The constructor is public, so new ObjectCache() gives a separate empty cache not shared
     * through getInstance.
     */
    public ObjectCache() {
        cache = new LinkedTreeMap<>();
    }

    public static ObjectCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: only the first callers take the lock, and the inner check stops
        // two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (ObjectCache.class) {
                if (instance == null) {
                    instance = new ObjectCache();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return instance;
    }

    public TrackedRecord get(String key) {
        long startTime = System.currentTimeMillis();
        // A null or empty key returns null without touching the map, indistinguishable from a
        // miss.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }

        TrackedRecord result = cache.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    public void put(String key, TrackedRecord data) {
        long startTime = System.currentTimeMillis();
        // Putting an existing key replaces its previous record.
        cache.put(key, data);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
