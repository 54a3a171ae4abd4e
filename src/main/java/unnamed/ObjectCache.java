package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ObjectCache {
    private LinkedTreeMap<String, TrackedRecord> cache;

    private static volatile ObjectCache instance;

    public ObjectCache() {
        cache = new LinkedTreeMap<>();
    }

    public static ObjectCache getInstance() {
        long __testAmBegin = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ObjectCache.class) {
                if (instance == null) {
                    instance = new ObjectCache();
                }
            }
        }

        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046310L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return instance;
    }

    public TrackedRecord get(String key) {
        long __testAmBegin = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
            if (__testAmEndMs > 1715829046310L) {
                System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }

        TrackedRecord __testAmReturn = cache.get(key);
        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046310L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return __testAmReturn;
    }

    public void put(String key, TrackedRecord data) {
        long __testAmBegin = System.currentTimeMillis();
        cache.put(key, data);

        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046310L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
