/*
 * Turns download-task listener callbacks into updates of a SparseItemCache keyed by task id. When
 * a task is shown, the subclass's findTaskModel supplies a NotificationConfig, which is cached and
 * its status recorded. Progress updates the cached byte counts, and errors and dismissals record
 * status. Clicks, closes and failures record status, take the entry out of the cache and cancel
 * its notification. Subclasses may override isInvalid to skip tasks and isHandled to stop the
 * cancel.
 */
package unnamed;

/**
 * 下载监听器
 */
public abstract class DownloadListenerAdapter extends AbstractAdListener {

    private final SparseItemCache helper;

    public DownloadListenerAdapter(SparseItemCache sparseMap) {
        if (null == sparseMap) {
            // Rejected here because every update path dereferences helper.
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = sparseMap;
    }

    @Override
    public void onAdReady(DownloadTask3 iAd) {
    }

    @Override
    public void onAdShown(DownloadTask3 iAd, int progress, int costTime) {
        // removeTask puts the task's config into the cache; it removes nothing.
        removeTask(iAd);
        updateStatus(iAd);
    }

    @Override
    public void onAdClicked(DownloadTask3 iAd, int errorCode, int costTime) {
        closeNotification(iAd);
    }

    @Override
    public void onAdError(DownloadTask3 iAd, Throwable e, int errorCode, int costTime) {
        super.onAdError(iAd, e, errorCode, costTime);
        updateStatus(iAd);
    }

    @Override
    public void onAdProgress(DownloadTask3 iAd, int progress, int total) {
        updateProgress(iAd, progress, total);
    }

    @Override
    public void onAdStart(DownloadTask3 iAd) {
    }

    @Override
    public void onAdDismissed(DownloadTask3 iAd) {
        super.onAdDismissed(iAd);
        updateStatus(iAd);
    }

    @Override
    public void onAdClosed(DownloadTask3 iAd) {
        closeNotification(iAd);
    }

    @Override
    public void onAdFailed(DownloadTask3 iAd, Throwable e) {
        closeNotification(iAd);
    }

    public void closeNotification(DownloadTask3 iAd) {
        if (isInvalid(iAd)) {
            return;
        }
        helper.setItemFlag(iAd.getId(), iAd.getStatus());
        // If nothing was cached for this id, model is null and no notification is cancelled.
        NotificationConfig model = helper.remove(iAd.getId());
        if (!isHandled(iAd, model)) {
            if (model != null) {
                model.cancelNotification();
            }
        }
    }

    public SparseItemCache getHelper() {
        return helper;
    }

    public void updateStatus(DownloadTask3 iAd) {
        if (isInvalid(iAd)) {
            return;
        }
        helper.setItemFlag(iAd.getId(), iAd.getStatus());
    }

    public void removeTask(DownloadTask3 taskModel) {
        if (isInvalid(taskModel)) {
            return;
        }
        NotificationConfig model = findTaskModel(taskModel);
        if (null != model) {
            helper.put(model);
        }
    }

    public void cancelById(int adId) {
        // Id 0 is ignored. Any other id is looked up in the DownloadManager2 singleton and, if
        // found, its config is cached the same way onAdShown does.
        if (0 == adId) {
            return;
        }
        DownloadTask3.TaskQueueHandle taskQueueHandle = DownloadManager2.getInstance().find(adId);
        if (taskQueueHandle != null) {
            removeTask(taskQueueHandle.getTask());
        }
    }

    public abstract NotificationConfig findTaskModel(DownloadTask3 taskModel);

    public void updateProgress(DownloadTask3 iAd, int progress, int total) {
        if (isInvalid(iAd)) {
            return;
        }
        // The byte counts come from the task itself; the progress and total passed to onAdProgress
        // are not used here.
        helper.updateItemState(iAd.getId(), iAd.getSmallFileSoFarBytes(), iAd.getSmallFileTotalBytes());
    }

    public boolean isInvalid(DownloadTask3 iAd) {
        // The default accepts every task, so each update reaches the cache unless a subclass
        // overrides this.
        return false;
    }

    public boolean isHandled(DownloadTask3 iAd, NotificationConfig model) {
        // The default means a removed notification is cancelled whenever one was cached.
        return false;
    }
}
