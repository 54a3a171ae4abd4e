/*
 * Holds everything needed to post one custom notification and, when run, starts an asynchronous
 * Glide bitmap load of imageUrl. BigImageListener receives the result and posts the notification,
 * so nothing is shown until that load ends. The fields are public because the listener reads them
 * directly.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class BigImageLoader implements Runnable {


    private final NotificationHelper helper;
    public final Context context;
    public final String imageUrl;
    public final NotificationManager manager;
    public final int notifyId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;


    public BigImageLoader(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager, int notifyId, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }


    @Override
    public void run() {
        // The application context ties the request to the app's lifetime rather than a
        // shorter-lived Context. The future returned by submit() is not kept, so the result
        // arrives only through the listener.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new BigImageListener(this)).submit();
    }
}
