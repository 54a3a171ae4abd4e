package unnamed;

/**
 * An update check that TaskExecutor runs on SdkConfig2's pool: it sends the check request
 * (execute), turns the answer into an update with the request's Fetcher and tells the listener
 * whether there is a newer version, one the user chose to ignore, or none.
 */
public abstract class BaseTask implements Runnable {
    protected RequestBuilder3 requestBuilder;
    private LoadListener callback;

    public final void setRequestBuilder(RequestBuilder3 requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final void setCallback(LoadListener callback) {
        this.callback = callback;
    }

    public abstract String execute(RequestBuilder2 request) throws Exception;

    public abstract boolean isRetryable();

    @Override
    public final void run() {
        try {
            AdRequest2 update = requestBuilder.getReporter().resolve(execute(requestBuilder.getRequest()));
            if (update == null) {
                throw new IllegalArgumentException("The check response gave no update");
            }
            if (!requestBuilder.getDispatcher().accept(update)) {
                callback.onComplete();
            } else if (IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(update.getVersion()))) {
                callback.onResult(update);
            } else {
                callback.onReady(update);
            }
        } catch (Throwable e) {
            callback.onError2(e);
        }
    }
}
