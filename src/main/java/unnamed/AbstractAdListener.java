/*
 * Abstract base for ad event callbacks tied to a DownloadTask3. Subclasses must implement the
 * ready, shown, clicked, closed, failed and progress callbacks. Error, start, data and dismissed
 * default to empty bodies, and isCancelled returns false.
 */
package unnamed;

public abstract class AbstractAdListener {

	public AbstractAdListener() {
	}

	/**
	 * The priority argument is ignored, and the only effect is a warning logged with this listener
	 * as its source.
	 */
	public AbstractAdListener(int priority) {
		DownloadLogger.logWarn(this, "not handle priority any more");
	}

	public abstract void onAdReady(DownloadTask3 task);

	public abstract void onAdShown(DownloadTask3 task, int i, int i2);

	public abstract void onAdClicked(DownloadTask3 task, int i, int i2);

	public void onAdError(DownloadTask3 task, Throwable throwable, int i, int i2) {
	}

	public abstract void onAdClosed(DownloadTask3 task);

	public abstract void onAdFailed(DownloadTask3 task, Throwable throwable);

	public void onAdStart(DownloadTask3 task) throws Throwable {
	}

	public abstract void onAdProgress(DownloadTask3 task, int i, int i2);

	public void onAdData(DownloadTask3 task, String data, boolean doReport, int i, int i2) {
	}

	/**
	 * Subclasses override this to signal cancellation.
	 */
	public boolean isCancelled() {
		return false;
	}

	public void onAdDismissed(DownloadTask3 task) {
	}
}
