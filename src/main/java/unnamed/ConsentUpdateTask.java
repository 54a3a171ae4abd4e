/*
 * Runnable queued by ConsentUpdateCallback that calls ConsentManager.applyLoadedResult with the
 * handler's manager, the record and its captured boolean; JsonResponseHandler makes the same call
 * directly with null when no result listener is set.
 */
package unnamed;

public class ConsentUpdateTask implements Runnable {
    public final boolean changed;
    public final ConsentUpdateCallback callback;

    public ConsentUpdateTask(ConsentUpdateCallback consentUpdateCallback, boolean z) {
        this.callback = consentUpdateCallback;
        // The same value has already been saved on the record as toggled.
        this.changed = z;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ConsentUpdateCallback consentUpdateCallback = this.callback;
        ConsentManager.applyLoadedResult(consentUpdateCallback.handler.consentManager, consentUpdateCallback.record, this.changed);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046390L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
