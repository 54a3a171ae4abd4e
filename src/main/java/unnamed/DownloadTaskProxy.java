/*
 * Forwards download lifecycle callbacks to up to two listeners. The primary comes from the task's
 * pipeline view in setTask. The secondary is built lazily on the first onStart that finds the
 * task's condition ready and a live top activity. setTask must run before onStart or enqueueFile,
 * since both dereference task; setTag supplies the tag given to the builder and executor.
 * Exceptions thrown by a delegate in onStart, onProgress or onDownloaded are rerouted to onError,
 * which only prints any further failure.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DownloadTaskProxy implements DownloadListener3 {

    private AdRequest2 tag;
    private DownloadListener3 primaryDelegate, secondaryDelegate;
    private RequestBuilder3 task;


    /**
     * Once built, the secondary is returned as cached. While it is null, each call retries, and it
     * stays null if the condition is not ready or the top activity is not alive.
     */
    private DownloadListener3 getOrCreateSecondaryDelegate() {
        if (secondaryDelegate == null && task.getCondition().isReady()) {
            Activity activity = ActivityTracker3.getInstance().getTopActivity();
            if (MainHandler.isAlive(activity)) {
                secondaryDelegate = task.getExecutor().build(task, tag).attach(tag, activity);
            }
            return secondaryDelegate;
        } else {
            return secondaryDelegate;
        }
    }

    /**
     * Runs on the main thread. It hands task, tag and file to the task's TaskBuilder. It then
     * shows that builder's dialog when a live activity exists and the condition is inactive, and
     * otherwise starts the builder directly.
     */
    public void enqueueFile(File file) {
        RequestBuilder3 task = this.task;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                TaskBuilder listener = task.getListener();
                listener.setTask(task);
                listener.setTag(tag);
                listener.setFile(file);
                Activity activity = ActivityTracker3.getInstance().getTopActivity();
                if (MainHandler.isAlive(activity) && !DownloadTaskProxy.getTask(DownloadTaskProxy.this).getCondition().isActive()) {
                    DialogUtils.showSafely(listener.createDialog(activity));
                } else {
                    listener.start();
                }
            }
        });
    }

    @Override
    public void onDownloaded(File file) {
        try {
            // The primary goes first; if it throws, the secondary is skipped and onError reports
            // the failure.
            if (primaryDelegate != null) {
                primaryDelegate.onDownloaded(file);
            }

            if (secondaryDelegate != null) {
                secondaryDelegate.onDownloaded(file);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    public static AdRequest2 getTag(DownloadTaskProxy proxy) {
        return proxy.tag;
    }

    public static RequestBuilder3 getTask(DownloadTaskProxy proxy) {
        return proxy.task;
    }

    public void setTask(RequestBuilder3 task) {
        this.task = task;
        this.primaryDelegate = task.getPipelineView();
    }

    @Override
    public void onStart() {
        try {
            if (this.primaryDelegate != null) {
                this.primaryDelegate.onStart();
            }
            this.secondaryDelegate = this.getOrCreateSecondaryDelegate();
            // 这里重新赋值了。
            if (this.secondaryDelegate != null) {
                this.secondaryDelegate.onStart();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        try {
            if (this.primaryDelegate != null) {
                this.primaryDelegate.onProgress(current, total);
            }

            if (this.secondaryDelegate != null) {
                this.secondaryDelegate.onProgress(current, total);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            if (primaryDelegate != null) {
                this.primaryDelegate.onError(throwable);
            }
            if (secondaryDelegate != null) {
                this.secondaryDelegate.onError(throwable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setTag(AdRequest2 tag) {
        this.tag = tag;
    }
}
