/*
 * Check events (onStart2 to onResult) go to the load listener and download events (onStart to
 * onError) to the download listener, and every event then goes on to the update scheduler. Each of
 * the three targets is optional and is skipped while null, so events that arrive before a setter
 * runs reach only the targets already set. The app's listener always hears an event before the
 * scheduler does.
 */
package unnamed;

import java.io.File;

/**
 * RequestBuilder3's listener hub: each check and download event goes to the app's listener (if
 * any) and then to the scheduler that retries the request later.
 */
public class RequestPipeline implements LoadListener, DownloadListener3 {
    private LoadListener loadListener;
    private DownloadListener3 downloadListener;
    /**
     * Receives both kinds of event, load and download alike.
     */
    private UpdateScheduler scheduler;

    /**
     * A replaced listener is simply dropped and hears nothing more.
     */
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setDownloadListener(DownloadListener3 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setScheduler(UpdateScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onStart2() {
        if (loadListener != null) loadListener.onStart2();
        if (scheduler != null) scheduler.onStart2();
    }

    @Override
    public void onCancel() {
        if (loadListener != null) loadListener.onCancel();
        if (scheduler != null) scheduler.onCancel();
    }

    @Override
    public void onComplete() {
        if (loadListener != null) loadListener.onComplete();
        if (scheduler != null) scheduler.onComplete();
    }

    /**
     * onError2 is the failed check and onError below is the failed download; they reach different
     * app listeners but the same scheduler.
     */
    @Override
    public void onError2(Throwable error) {
        if (loadListener != null) loadListener.onError2(error);
        if (scheduler != null) scheduler.onError2(error);
    }

    @Override
    public void onReady(AdRequest2 data) {
        if (loadListener != null) loadListener.onReady(data);
        if (scheduler != null) scheduler.onReady(data);
    }

    @Override
    public void onResult(AdRequest2 data) {
        if (loadListener != null) loadListener.onResult(data);
        if (scheduler != null) scheduler.onResult(data);
    }

    @Override
    public void onStart() {
        if (downloadListener != null) downloadListener.onStart();
        if (scheduler != null) scheduler.onStart();
    }

    /**
     * Passed through unchanged: with UrlDownloadTask the total is -1 when the server sends no
     * length.
     */
    @Override
    public void onProgress(long finishedLengthByte, long totalLengthByte) {
        if (downloadListener != null) downloadListener.onProgress(finishedLengthByte, totalLengthByte);
        if (scheduler != null) scheduler.onProgress(finishedLengthByte, totalLengthByte);
    }

    @Override
    public void onDownloaded(File file) {
        if (downloadListener != null) downloadListener.onDownloaded(file);
        if (scheduler != null) scheduler.onDownloaded(file);
    }

    @Override
    public void onError(Throwable throwable) {
        if (downloadListener != null) downloadListener.onError(throwable);
        if (scheduler != null) scheduler.onError(throwable);
    }
}
