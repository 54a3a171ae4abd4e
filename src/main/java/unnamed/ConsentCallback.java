/*
 * Receives a boolean from an OnResultListener, stores it on the ConfigInfo as enabledOverride,
 * then queues a ConsentApplyTask on TaskExecutor5 so ConsentManager.finishNetResult runs with the
 * same value.
 */
package unnamed;

public class ConsentCallback implements OnResultListener.BooleanCallback {
    public final ConsentManager consentManager;
    public final ConfigInfo info;

    public ConsentCallback(ConsentManager consentManager, ConfigInfo configInfo) {
        this.consentManager = consentManager;
        this.info = configInfo;
    }

    @Override
    public void onChanged(boolean newValue) {
        long startTime = System.currentTimeMillis();
        // Set before queuing, so info already holds the override when the task runs.
        info.enabledOverride = newValue;
        TaskExecutor5.execute(new ConsentApplyTask(this, newValue));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046390L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
