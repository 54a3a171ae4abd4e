package unnamed;

/**
 * An update check that TaskExecutor runs on SdkConfig2's pool: it sends the check request
 * (execute), turns the answer into an update with the request's Fetcher and tells the listener
 * whether the request's check (ConditionFilter) finds it newer, or that there is none, on the main
 * thread.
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
            if (requestBuilder.getDispatcher().accept(update)) {
                MainHandler.getHandler().post(() -> callback.onReady(update));
            } else {
                MainHandler.getHandler().post(callback::onComplete);
            }
        } catch (Throwable e) {
            MainHandler.getHandler().post(() -> callback.onError2(e));
        }
    }
}
