/*
 * Holds the mutable state of one ad slot: its loader, position config, callbacks and retry
 * counter. Callers set the public fields directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public AdLoader adLoader;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public AdSelector.AdResult loaderCallback;
    public Document.Measure itemListener;

    public int retryCount;

    /**
     * Starts false. Being atomic, it can be flipped with compare-and-set across threads.
     */
    public final AtomicBoolean loading;

    public AdSlotState() {
        loading = new AtomicBoolean(false);
    }
}
