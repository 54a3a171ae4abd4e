/*
 * Shows a download as a system notification. createDownloadListener returns a NotificationCallback
 * that posts a notification under a random id on construction, redraws its progress bar as bytes
 * arrive, and cancels it on completion or error. On completion it also passes the top activity to
 * the listener held in the base class's monitor field, which it reaches through getCallbackHolder.
 * createTaskInfo pairs the channel id and name constants.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends BaseDownloadSource {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public DownloadListener3 createDownloadListener(AdRequest2 builder, Activity activity) {
        return new NotificationCallback(activity);
    }

    /**
     * Inner, non-static class, so onDownloaded can reach the enclosing notifier's monitor. The
     * builder is kept and rebuilt for each update, so the title, icon and channel stay the same
     * across posts.
     */
    public class NotificationCallback implements DownloadListener3 {
        public Notification.Builder builder;
        public NotificationManager notificationManager;
        public int notificationId;
        public int lastProgress;

        public NotificationCallback(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Chooses the coloured or the white small icon according to
            // DeviceInfo2.isSpecialDevice.
            int smallIcon = DeviceInfo2.isSpecialDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils3.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Notification channels exist only from API 26 (Android O), so the channel is created
            // with sound and vibration off, and it is set on the builder only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            if (DeviceInfo2.getDeviceType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random UUID hash gives each download its own notification id, so concurrent
            // downloads do not overwrite each other. The same id is reused by every later notify
            // and cancel.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloaded(File file) {
            notificationManager.cancel(notificationId);
            getCallbackHolder(DownloadNotifier.this).getListener().onDownloadFinished(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long soFar, long total) {
            // Converts bytes to a whole percent. For example, 512 of 2048 bytes gives 0.25 × 100 =
            // 25.
            int current = (int) ((soFar * 1.0f) / total * 100);
            // Only a strictly higher percent reposts, so many small chunks within one percent
            // cause a single notify. Because lastProgress starts at 0, a 0% update is never
            // posted.
            if (lastProgress < current) {
                lastProgress = current;
                builder.setProgress(100, current, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onError(Throwable t) {
            notificationManager.cancel(notificationId);
        }
    }

    public static RequestBuilder3 getCallbackHolder(DownloadNotifier downloadNotifier) {
        return downloadNotifier.monitor;
    }

    public static StringPair createTaskInfo() {
        return new StringPair(CHANNEL_ID, CHANNEL_NAME);
    }
}
