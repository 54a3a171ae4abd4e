/*
 * Runnable that passes a ConsentCallback's manager and config info, plus the boolean captured when
 * it was built, to ConsentManager.finishNetResult; ConsentCallback creates one per result and
 * queues it on TaskExecutor5.
 */
package unnamed;

public class ConsentApplyTask implements Runnable {
    public final boolean changed;
    public final ConsentCallback callback;

    public ConsentApplyTask(ConsentCallback consentCallback, boolean z) {
        this.callback = consentCallback;
        this.changed = z;
    }


    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ConsentCallback consentCallback = callback;
        // Manager and info are read through the callback when the task runs.
        ConsentManager.finishNetResult(consentCallback.consentManager, consentCallback.info, changed);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046389L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
