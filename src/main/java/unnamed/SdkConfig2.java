package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The update and download settings RequestBuilder3 falls back on when a request doesn't set its own
 * part: the check and download workers, the file, version and install steps, and the thread pool
 * the workers run on (TaskExecutor).
 */
public final class SdkConfig2 {
    private static final SdkConfig2 INSTANCE = new SdkConfig2();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static SdkConfig2 getInstance() {
        return INSTANCE;
    }

    /** The pool the check and download workers run on. */
    public ExecutorService getExecutor() {
        return executor;
    }

    /** The check worker class. */
    public Class<? extends BaseTask> getViewClass() {
        return HttpFetcher.class;
    }

    /** The download worker class. */
    public Class<? extends DownloadTask2> getTaskClass() {
        return UrlDownloadTask.class;
    }

    /** Where a download is saved. */
    public BaseFileCache getAdView() {
        return new CacheFileProvider();
    }

    /** Whether a downloaded file is already there and is sound. */
    public CheckTask getImageLoader() {
        return new ApkVerifier();
    }

    /** Whether a checked update is newer than the installed app. */
    public ConditionFilter getCacheStore() {
        return new VersionChecker();
    }

    /** When to ask the user and when to go on by itself. */
    public SwitchGate getEventHandler() {
        return new WifiOnlyCondition();
    }

    /** The progress shown while downloading. */
    public BaseDownloadSource getDownloadSource() {
        return new DownloadNotifier();
    }

    /** What is done with a downloaded file (install). */
    public TaskBuilder getRequestFactory() {
        return new TaskBuilder();
    }

    /** The update prompt. */
    public DialogController getAdLoader() {
        return new UpdateDialog();
    }

    /** The check request: the update answer on the app's server. */
    public RequestBuilder2 getCheckEntity() {
        return new RequestBuilder2().setUrl(ServerHosts.resolve(AppBootstrap.getStatus(), "basis",
                DeviceInfoHelper.getChannel(DebugFlags2.isDebug())) + "update");
    }

    /** Turns the check response into an update. */
    public Fetcher getUpdateParser() {
        return new AppUpdateParser();
    }

    /** The app's own check listener; none is set by default. */
    public LoadListener getUpdateHandler() {
        return null;
    }

    /** The app's own download listener; none is set by default. */
    public DownloadListener3 getHttpClient() {
        return null;
    }

    /** How a downloaded file is installed; none is set by default. */
    public ResponseCallback getLogger() {
        return null;
    }
}
