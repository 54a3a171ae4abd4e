package unnamed;

public class CallbackHolder {

    public static CallbackHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Gets callback.
     *
     * @return the callback
     */
    public StatusCallback getCallback() {
        return callback;
    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    private StatusCallback callback;

    /**
     * The type Instance holder.
     */
    public static class InstanceHolder {
        private static final CallbackHolder INSTANCE = new CallbackHolder();

        public static CallbackHolder getInstance() {
            return INSTANCE;
        }
    }
}
