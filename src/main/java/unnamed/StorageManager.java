/*
 * Keeps one process-wide instance that hands out an AlarmScheduler per store name, created on
 * first request and cached afterwards. The first call to getInstance fixes the context, and later
 * contexts are ignored. Each scheduler is built from the package name, a separator and the
 * requested name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StorageManager {

    private static final String nameSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static StorageManager instance;

    public static StorageManager getInstance(Context mContext) {
        long currentTimeMillis = System.currentTimeMillis();
        // Lazy creation: only the context from the first call is kept.
        if (instance == null) {
            instance = new StorageManager(mContext);
        }
        StorageManager storageManager = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storageManager;
    }

    private Context appContext;
    private HashMap<String, AlarmScheduler> storeCache = new HashMap<>();

    private StorageManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application context is kept rather than the caller's, so a short-lived context such
        // as an Activity is not held by the singleton; the given context is used only when
        // getApplicationContext returns null.
        appContext = applicationContext != null ? applicationContext : context;
    }

    public AlarmScheduler getStore(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or empty names return null rather than a scheduler.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler alarmScheduler;
        try {
            // The lock makes lookup and insertion one step, so concurrent callers with the same
            // name share one scheduler.
            synchronized (storeCache) {
                alarmScheduler = storeCache.get(str);
                if (alarmScheduler == null) {
                    String str2 = appContext.getPackageName() + nameSeparator + str;
                    alarmScheduler = new AlarmScheduler(appContext, str2);
                    storeCache.put(str, alarmScheduler);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failure while building the scheduler reaches the caller, and nothing is cached for
            // that name, so the next call tries again.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alarmScheduler;
    }
}
