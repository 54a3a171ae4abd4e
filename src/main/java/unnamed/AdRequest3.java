/*
 * Base class for ad requests that holds a fixed slot id and an optional completion callback.
 */
package unnamed;

public abstract class AdRequest3 {
    
    public final String slotId;
    public Runnable finishCallback = null;

    public AdRequest3(String slotId) {
        this.slotId = slotId;
    }

    public final String getSlotId() {
        return this.slotId;
    }

    public AdRequest3(String slotId, boolean ignore) {
        this.slotId = slotId;
        // The flag changes nothing but this warning.
        if (ignore) DownloadLogger.logWarn(this, "do not handle ORDER any more, %s", slotId);
    }
}
