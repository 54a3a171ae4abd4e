/*
 * Gives each of the seven AbstractAdListener callbacks it overrides an empty body, so a subclass
 * can override only the events it cares about; every callback receives the DownloadTask3 the event
 * belongs to.
 */
package unnamed;

public class DownloadCallbackAdapter extends AbstractAdListener {
    @Override
    public void onAdReady(DownloadTask3 downloadTask3) {
    }
    @Override
    public void onAdShown(DownloadTask3 downloadTask3, int total, int progress) {
    }

    @Override
    public void onAdClicked(DownloadTask3 downloadTask3,int clickArea, int action) {
    }

    @Override
    public void onAdClosed(DownloadTask3 downloadTask3) {
    }

    @Override
    public void onAdFailed(DownloadTask3 downloadTask3, Throwable throwable) {
    }

    @Override
    public void onAdStart(DownloadTask3 downloadTask3) {
    }

    @Override
    public void onAdProgress(DownloadTask3 downloadTask3, int total, int progress) {
    }
}
