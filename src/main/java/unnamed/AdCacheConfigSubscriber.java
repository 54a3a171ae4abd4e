/*
 * Starts or tears down an AdCacheMonitor according to config events posted on the default
 * EventBus. register3 subscribes this instance and unregister3 removes it, so onGlobalConfig2Event
 * only receives events between those two calls, and EventBus runs it on the main thread. The
 * monitor field is the only state: a status of 1 creates, initializes and starts it once, and any
 * other status stops, releases and clears it. Each method times its own work and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheConfigSubscriber {

    /**
     * Non-null only while monitoring is on; it is written only by the event handler, which runs on
     * the main thread.
     */
    private AdCacheMonitor adCacheMonitor;


    public void unregister3() {
        long beginTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1715829046365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void register3() {
        long beginTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1715829046365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * An event with a null session or a null frequency config leaves the monitor as it is.
     * Repeated status-1 events don't build a second monitor because of the null check, and any
     * other status value, including 0, turns monitoring off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(SessionHolder event) {
        long beginTime = System.currentTimeMillis();
        AdConfig3 adConfig3 = event.getSession();
        if (adConfig3 != null && adConfig3.adReqFreqConfig != null) {
            AdConfig3.AdReqFreqConfig adReqFreqConfig = adConfig3.adReqFreqConfig;
            if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                if (adCacheMonitor == null) {
                    adCacheMonitor = new AdCacheMonitor();
                    adCacheMonitor.init();
                    adCacheMonitor.start();
                }
            } else {
                if (adCacheMonitor != null) {
                    adCacheMonitor.stop();
                    adCacheMonitor.release();
                }
                // Clearing the field after release means a later status-1 event builds a fresh
                // monitor rather than reusing the released one.
                adCacheMonitor = null;
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1715829046365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
