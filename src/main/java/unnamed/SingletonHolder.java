/*
 * Lazily builds one shared JsonEventListener using double-checked locking, and takes the
 * implementation from the SdkHost that ServiceLocator returns. A SlowOperationTracker is used when
 * the host has privacy settings enabled, gives no loader class, or its class cannot be
 * instantiated. Otherwise an instance of the host's class is stored. Errors raised while building
 * are rethrown and leave the field unset, so the next call tries again.
 */
package unnamed;

public class SingletonHolder {

    /**
     * volatile so that a thread that passes the unlocked null check sees a fully published
     * instance.
     */
    private static volatile JsonEventListener instance;

    public static JsonEventListener getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            // Checks again under the lock, so concurrent first calls create only one instance.
            synchronized (JsonEventListener.class) {
                try {
                    if (instance == null) {
                        createInstance();
                    }
                } catch (RuntimeException | Error e) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1715829045938L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        JsonEventListener jsonEventListener = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829045938L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonEventListener;
    }

    private static void createInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkHost sdkHost = ServiceLocator.get(SdkHost.class);
        // Either condition alone selects the fallback; for example, privacy enabled together with
        // a configured loader class still gives SlowOperationTracker.
        if (sdkHost.isPrivacySettingsEnabled() || sdkHost.getAdLoaderClass() == null) {
            instance = new SlowOperationTracker();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829045938L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            // Any exception from Class.newInstance, such as a missing no-arg constructor, is
            // caught below and the fallback is used instead.
            instance = sdkHost.getAdLoaderClass().newInstance();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715829045938L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            instance = new SlowOperationTracker();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715829045938L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
