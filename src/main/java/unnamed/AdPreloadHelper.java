package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Debug log of what happens to the ad of one slot: its failures, events and loader state. */
public final class AdPreloadHelper {
    private AdPreloadHelper() {
    }

    public static void logPositionConfig(String slotId, String errorMsg) {
        DebugLog3.logDebug(slotId, errorMsg);
    }

    public static void logAdSource(String slotId, IndexedValue event) {
        DebugLog3.logDebug(slotId, String.valueOf(event));
    }

    public static void logTagged(String slotId) {
        DebugLog3.logDebug(slotId, slotId);
    }

    public static void logLoaderState(String slotId, AdLoader loader) {
        DebugLog3.logDebug(slotId, loader == null ? null : loader.getLoaderId() + ' ' + loader.getState());
    }
}
