/*
 * Static wrappers around the default EventBus instance. postEvent wraps a byte size in a
 * StringCache and posts it, while register2 and unregister2 add and remove subscribers, which
 * receive posted events only while registered.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int cacheSizeByte) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().post(new StringCache(cacheSizeByte));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object subscriber) {
        long currentTimeMillis = System.currentTimeMillis();
        // Greenrobot EventBus throws if the subscriber's class has no @Subscribe methods, or if
        // the same object is registered twice.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object subscriber) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
