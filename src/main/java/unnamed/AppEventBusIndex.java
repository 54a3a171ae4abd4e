/*
 * Builds a fixed EventBus subscriber index for SplashScreen and MainActivity in a static map, each
 * entry naming handler methods, their event types and delivery on the main thread. install() wraps
 * that index so each entry is checked before EventBus relies on it, then makes the resulting bus
 * the process default.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AppEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; filled once in the static block and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;
    /**
     * Guarded by the synchronized install(), so two threads cannot both build a bus.
     */
    private static boolean installed;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus also look at superclass subscriber info. The five-argument
        // SubscriberMethodInfo form sets priority 0 and sticky true, so the handler gets the last
        // posted sticky event of that type as soon as it registers.
        putInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BooleanFlag.class, ThreadMode.MAIN, 0, true),
        }));

        // Four MainActivity handlers are sticky (TaskWrapper, AdConfigHolder, FlagHolder2,
        // BaseMarker); the three-argument entries for AdHolder and AdPlaceholder take the default
        // priority 0 and are not sticky.
        putInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskWrapper.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPlaceholder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder2.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseMarker.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        // put replaces any entry for the same class; each class is added once here.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class not in the map yields null, which tells EventBus to try other indexes or fall
        // back to reflection for that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }

    /**
     * Makes the default EventBus with this index. An entry whose subscriber methods can't be
     * found under the names it holds is passed over, and EventBus finds that class's methods
     * by reflection instead. Call before the first EventBus.getDefault(); later calls do nothing.
     */
    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final AppEventBusIndex index = new AppEventBusIndex();
        // The lambda is itself a SubscriberInfoIndex that delegates to the static map but filters
        // out entries that fail to resolve.
        EventBus.builder().addIndex(subscriberClass -> {
            SubscriberInfo info = index.getSubscriberInfo(subscriberClass);
            try {
                if (info != null) {
                    // getSubscriberMethods looks each named method up by reflection and throws
                    // EventBusException if one is missing; the result is discarded and the call
                    // serves only as that check.
                    info.getSubscriberMethods();
                }
                return info;
            } catch (EventBusException e) {
                return null;
            }
        }).installDefaultEventBus();
    }
}
