/*
 * Callback that passes a tracked record and its ad loader to the implementer through onLoaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onLoaded(TrackedRecord record, AdLoader adLoader);
}
