/*
 * Posts the notification held by a BigImageLoader once Glide's bitmap load for it ends, whether
 * the load succeeds or fails. On success the bitmap is first placed into the loader's RemoteViews
 * image slot, so the posted notification shows the picture. On failure the notification is posted
 * as built, without it. Each post is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BigImageListener implements RequestListener<Bitmap> {

    private final BigImageLoader loader;

    public BigImageListener(BigImageLoader loader) {
        this.loader = loader;
    }


    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // With no manager nothing is posted, so a failed load then leaves no notification at all.
        if (null != loader.manager) {
            loader.manager.notify(loader.notifyId, loader.notification);
            PushAutoTrackHelper.onNotify(loader.manager, loader.notifyId, loader.notification);
        }
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        // Must come before notify so the posted views already carry the image.
        loader.views.setImageViewBitmap(loader.imageViewId, resource);

        final NotificationManager manager = loader.manager;
        if (null != manager) {
            manager.notify(loader.notifyId, loader.notification);
            PushAutoTrackHelper.onNotify(manager, loader.notifyId, loader.notification);
        }
        // Returning true tells Glide the bitmap has been handled, so the target is not also given
        // it.
        return true;
    }
}
