/*
 * Wraps one TrackedRecord for caching, together with its creation time and a request key taken
 * from the record's URI. Instances come only from create(), which rejects a null record or one
 * whose URI is empty, so every entry has a non-empty key. All three fields are final, so an
 * entry's key, time and record reference never change after construction.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 缓存条目。
 *
 * 保存一条 TrackedRecord 及其创建时间，并以记录的 URI 作为请求键。
 */
public class AdCacheEntry {

    /**
     * 缓存创建时间（毫秒）。
     */
    private final long createdAt;

    /**
     * 缓存请求键。
     */
    private final String requestKey;

    /**
     * 缓存的记录。
     */
    public final TrackedRecord info;

    /**
     * 私有构造函数。
     *
     * @param record 要缓存的记录
     * @param now 当前时间戳（毫秒）
     */
    private AdCacheEntry(TrackedRecord record, long now) {
        this.createdAt = now;
        // The key is read once here. If getUri() returns something different later, this entry
        // keeps the URI it had at creation.
        this.requestKey = record.getUri();
        this.info = record;
    }

    /**
     * 创建缓存条目。
     *
     * @param record 记录
     * @return 缓存条目对象；记录为空或其 URI 为空时返回 null
     */
    public static AdCacheEntry create(TrackedRecord record) {
        long startTime = System.currentTimeMillis();
        if (record == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046250L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return null;
        }

        // TextUtils.isEmpty is true for both null and "", so a record with either kind of URI gets
        // no entry.
        if (TextUtils.isEmpty(record.getUri())) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046250L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
            return null;
        }

        // The timestamp is taken after both checks pass, so it records when the entry was actually
        // built, in milliseconds since the epoch.
        AdCacheEntry cacheEntry = new AdCacheEntry(record, System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return cacheEntry;
    }

    /**
     * 获取缓存创建时间。
     *
     * @return 创建时间戳（毫秒）
     */
    public long getCreatedAt() {
        // Just returns the final field; nothing here compares it with the current time, so any
        // expiry rule lives with the caller.
        long startTime = System.currentTimeMillis();
        long result = createdAt;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return result;
    }

    /**
     * 获取缓存请求键。
     *
     * @return 请求键字符串
     */
    public String getRequestKey() {
        long startTime = System.currentTimeMillis();
        String result = requestKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return result;
    }
}
