package unnamed;

import android.app.Activity;

/**
 * Makes the listener that shows a download's progress to the user (a notification, a page...).
 */
public abstract class BaseDownloadSource {
    protected RequestBuilder3 monitor;

    public final BaseDownloadSource build(RequestBuilder3 builder, AdRequest2 request) {
        this.monitor = builder;
        return this;
    }

    public final DownloadListener3 attach(AdRequest2 request, Activity activity) {
        return createDownloadListener(request, activity);
    }

    public abstract DownloadListener3 createDownloadListener(AdRequest2 request, Activity activity);
}
