/*
 * Attaches a fallback AdLoader to a primary loader, but only when the primary reports through
 * canLoad() that it can load; otherwise both methods just log. The two methods differ only in how
 * they choose the fallback. Both share LOG_TAG. Each method times itself and prints the elapsed
 * time only when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain2 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHAIN_LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Chooses the fallback as configLoader when it is non-null, else defaultLoader. If both are
     * null, null is passed to setFallbackLoader as is. A null loader is logged and the method
     * returns without touching anything. Both log lines include the loader's position key,
     * position id and ad id. getAdSource() is dereferenced without a check.
     */
    public static void loadWithFallback(AdLoader loader, AdLoader defaultLoader, AdLoader configLoader) {
        long methodStartTime = System.currentTimeMillis();
        String logTag = LOG_TAG;
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            // The elapsed-time line prints only when the call took longer than the fixed
            // threshold.
            if (methodElapsed > 1715829046290L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AdLoader target = configLoader != null ? configLoader : defaultLoader;
            if (loader.canLoad()) {
                loader.setFallbackLoader(target);
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715829046290L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Unlike loadWithFallback, a null fallbackLoader makes the loader its own fallback. For
     * example, preloadChain(a, null) with a.canLoad() true calls a.setFallbackLoader(a).
     */
    public static void preloadChain(AdLoader loader, AdLoader fallbackLoader) {
        long methodStartTime = System.currentTimeMillis();
        String logTag = LOG_TAG;
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715829046290L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AdLoader target = fallbackLoader != null ? fallbackLoader : loader;
            if (loader.canLoad()) {
                loader.setFallbackLoader(target);
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long methodElapsed = System.currentTimeMillis() - methodStartTime;
            if (methodElapsed > 1715829046290L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
