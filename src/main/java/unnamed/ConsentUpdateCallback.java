/*
 * Receives a boolean result for a ConsentRecord, saves it in the record's toggled field and queues
 * a ConsentUpdateTask on TaskExecutor5, which applies the record through
 * ConsentManager.applyLoadedResult.
 */
package unnamed;

public class ConsentUpdateCallback implements OnResultListener.BooleanCallback {
    public final ConsentRecord record;
    /**
     * Lets the queued task reach the handler's ConsentManager.
     */
    public final JsonResponseHandler handler;

    public ConsentUpdateCallback(JsonResponseHandler jsonResponseHandler, ConsentRecord consentRecord) {
        this.handler = jsonResponseHandler;
        this.record = consentRecord;
    }

    @Override
    public void onChanged(boolean newValue) {
        long startTime = System.currentTimeMillis();
        // Stored before queuing, so the record carries the answer when it is applied.
        this.record.toggled = newValue;
        TaskExecutor5.execute(new ConsentUpdateTask(this, newValue));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046390L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
