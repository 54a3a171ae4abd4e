/*
 * Adapter over AbstractAdListener whose overridden int-sized ad callbacks all have empty bodies,
 * so subclasses need not handle them. Subclasses must supply the long-based segment and progress
 * callbacks; onResponseInfo and onError are optional long-based hooks that do nothing unless
 * overridden.
 */
package unnamed;

public abstract class DownloadListenerAdapter2 extends AbstractAdListener {

    public DownloadListenerAdapter2() {
        super();
    }

    /**
     * Passes the interval straight to the superclass constructor; the no-argument form calls the
     * superclass no-argument constructor instead.
     */
    public DownloadListenerAdapter2(int minIntervalUptimeMillis) {
        super(minIntervalUptimeMillis);
    }

    @Override
    public void onAdData(DownloadTask3 task, String responseCode, boolean responseCodeCanUseOldFile, int responseHeadInfo, int contentLength) {
    }

    public abstract void onSegmentFinished(DownloadTask3 task, long segment, long soFarBytes);

    @Override
    public void onAdShown(DownloadTask3 task, int minInterval, int callbackProgressTimes) {
    }

    @Override
    public void onAdProgress(DownloadTask3 task, int soFarBytes, int totalBytes) {
    }

    public abstract void onSegmentProgress(DownloadTask3 task, long segment, long soFarBytes);

    @Override
    public void onAdClicked(DownloadTask3 task, int taskId, int block) {
    }

    /**
     * Empty long-sized counterpart of onAdData; override it only when response details are needed.
     */
    public void onResponseInfo(DownloadTask3 task, String responseCode, boolean responseCodeCanUseOldFile, long responseHeaderInfo, long contentLength) {
    }

    public abstract void onProgress(DownloadTask3 task, long soFarBytes, long totalBytes);

    @Override
    public void onAdError(DownloadTask3 task, Throwable e, int segment, int block) {
    }

    public void onError(DownloadTask3 task, Throwable e, int segment, long block) {
    }

}
