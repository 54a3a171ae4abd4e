/*
 * Builds and posts app notifications, either as a standard title and text notification or with a
 * custom RemoteViews layout that can show a remote image on its left or right. One shared
 * instance, created lazily from the first Context passed in, holds the NotificationManager used by
 * the tag-based notify, cancel and channel methods. showNotification and showCustomNotification
 * instead look up a manager from the Context they are given. On Android O and newer each post
 * first registers a high-importance channel and sets its id on the builder. In source texts, the
 * name and value tokens are replaced with the stored nickname and a fixed value before display.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile NotificationHelper sharedInstance;
    private final NotificationManager notificationManager;
    /**
     * Style codes: 1 shows the image on the right, 2 on the left, 3 drops the large icon on the
     * standard path; any other value shows no image.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;
    /**
     * The sound keys are compared with showNotification's soundKey to choose a bundled raw sound;
     * any other key gives no custom sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Tokens that showNotification replaces in the source title and content.
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String valuePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private NotificationHelper(Context context) {
        String notificationService = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The result can be null; cancelWithTag, cancelAll and ensureChannel skip their work in
        // that case.
        notificationManager = (NotificationManager) context.getSystemService(notificationService);
    }

    private boolean isDarkTheme(Context context) {
        // Text that is not close to black, by isColorSimilar, means a dark background. Example:
        // white text (255,255,255) against black gives a distance of about 441.7, which is not
        // below 180, so the theme counts as dark.
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * The Context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static NotificationHelper getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (NotificationHelper.class) {
                if (sharedInstance == null) {
                    sharedInstance = new NotificationHelper(context);
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Shared by both posting paths. When DeviceInfo2.isSpecialDevice() is true the small icon is
     * business_app_icon_small, otherwise the white variant. The builder also sets the sound, max
     * priority, current time shown, auto-cancel and the tap intent.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int smallIconResId;
        if (DeviceInfo2.isSpecialDevice()) {
            smallIconResId = R.drawable.business_app_icon_small;
        } else {
            smallIconResId = R.drawable.business_app_icon_small_white;
        }

        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(smallIconResId)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // setVisibility exists only from Lollipop; private visibility hides the content on a
        // secure lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * On O and newer, registers a high-importance channel whose id is channelId.first and whose
     * name is channelId.second, applies the sound and tags the builder. Below O it does nothing,
     * and the sound set on the builder applies.
     */
    private void attachChannel(StringPair channelId,Uri soundUri,Notification.Builder builder,NotificationManager notificationManager){
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId.first,channelId.second,NotificationManager.IMPORTANCE_HIGH);

            setChannelSound(soundUri,channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId.first);
        }
    }
    /**
     * Builds an empty notification to get the system's default layout, inflates it and reads the
     * title's text color. When there is no title view it falls back to scanning the layout for a
     * text color.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification maker = builder.build();
        RemoteViews remoteViews;
        int textColor;
        // createContentView is used on N and newer; older releases expose the layout through the
        // contentView field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = maker.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            textColor = ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            textColor = findFirstTextColor(viewGroup);
        }
        return textColor;
    }

    /**
     * Silent clears the sound; otherwise the system default notification sound is used. The
     * vibration pattern is empty either way. Lights and vibration are enabled only when not
     * silent. Below O nothing changes.
     */
    private void configureChannel(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }

    // Colors count as similar when their RGB distance is below 180
    private boolean isColorSimilar(int color1, int color2) {
        // Alpha is forced to opaque, so only the RGB channels enter the distance. Example: black
        // against gray (128,128,128) gives about 221.7, so the two are not similar.
        int pixR = Color.red(color1 | 0xff000000);
        int pixG = Color.green(color1 | 0xff000000);
        int pixB = Color.blue(color1 | 0xff000000);
        int newPixR = Color.red(color2 | 0xff000000);
        int newPixG = Color.green(color2 | 0xff000000);
        int newPixB = Color.blue(color2 | 0xff000000);
        double val = Math.sqrt((pixR - newPixR) * (pixR - newPixR)
                + (pixG - newPixG) * (pixG - newPixG)
                + (pixB - newPixB) * (pixB - newPixB));
        return val < 180.0;
    }

    // Breadth-first walk of the layout; keeps the last non-white TextView color found
    private int findFirstTextColor(ViewGroup viewGroup) {
        // Stays 0 when no qualifying TextView is found. A color of -1 is opaque white and is
        // skipped.
        int currentColor = 0;
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);
        while (linkedList.size() > 0) {
            ViewGroup unit = linkedList.getFirst();
            for (int i = 0; i < unit.getChildCount(); i++) {
                if (unit.getChildAt(i) instanceof ViewGroup) {
                    // Child groups are queued behind the current one, so each depth level is
                    // scanned before the next.
                    linkedList.add((ViewGroup) unit.getChildAt(i));
                } else if (unit.getChildAt(i) instanceof TextView && ((TextView) unit.getChildAt(i)).getCurrentTextColor() != -1) {
                    currentColor = ((TextView) unit.getChildAt(i)).getCurrentTextColor();
                }
            }
            // Removes the first occurrence of unit, which is the head just processed.
            linkedList.remove(unit);
        }
        return currentColor;
    }

    /**
     * A null uri leaves the channel's sound as it was when created.
     */
    private void setChannelSound(Uri uri, NotificationChannel channel) {
        if (uri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(uri, audioAttributes);
        }
    }

    /**
     * Fills the custom layout's title and content as HTML and shows the image slot that fits
     * layoutStyle. viewId stays 0 for any other style, and then no image is loaded.
     */
    private void showCustomNotification(Context context, StringPair channelId, int notifyId, PendingIntent pendingIntent,
                                        String tilte, String content, int layoutStyle, String imgUrl, Uri soundUri) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title,
                Html.fromHtml(tilte));
        remoteViews.setTextViewText(R.id.tv_content,
                Html.fromHtml(content));
        int viewId = 0;
        switch (layoutStyle) {
            case styleOne:
                viewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
                break;
            case styleTwo:
                viewId = R.id.iv_left;
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        // The theme check inflates views and can throw; on failure the layout keeps its default
        // text colors.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        attachChannel(channelId,soundUri,builder,notificationManager);
        Notification notification = builder.build();
        // These flags replace any set by the builder, so the notification is both auto-cancel and
        // ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With an image slot and a URL, posting is left to BigImageLoader on the main thread, and
        // its listener posts once the load ends. Otherwise the notification is posted at once.
        if (0 != viewId && !TextUtils.isEmpty(imgUrl)) {
            ThreadUtils2.runOnMainThread(new BigImageLoader(this, context, imgUrl, notificationManager, notifyId, notification, remoteViews, viewId));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            }
        }
    }

    /**
     * Builds an android resource URI from a prefix, the package name, a separator and the raw
     * resource id. It returns null for an unmatched key, and soundKey must not be null because
     * equals is called on it.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri soundUri = null;
        if (soundKey.equals(iphoneSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }

        return soundUri;
    }

    /**
     * On O and newer the channel is rebuilt on each call before its id is set on the builder. A
     * null tag posts the notification without a tag.
     */
    public void notifyWithTag(String tag, int id, StringPair channelId, Notification.Builder builder,
                              boolean enableLight, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelId, enableLight, silent);
            builder.setChannelId(channelId.first);
        }
            NotificationManager manager = notificationManager;
            Notification notification = builder.build();
            manager.notify(tag, id, notification);
            PushAutoTrackHelper.onNotify(manager, tag, id, notification);

    }

    /**
     * An existing channel with this id is deleted and then created again, so each call applies the
     * current silent setting. Below O, or with no manager, nothing happens.
     */
    public void ensureChannel(StringPair channelId, boolean enableLight, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = notificationManager;
            if(null== manager){
                return;
            }
            String id = channelId.first;
            String name = channelId.second;
            if(null==manager.getNotificationChannel(id)){
                NotificationChannel channel = new NotificationChannel(id,name,NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent,channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(id);
                NotificationChannel channel = new NotificationChannel(id,name,NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent,channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Removes only the notification matching both tag and id.
     */
    public void cancelWithTag(String tag, int id) {
        NotificationManager manager = notificationManager;
        if (null != manager) {
            manager.cancel(tag, id);
        }
    }

    public void notifyWithoutTag(int id, StringPair channelId, Notification.Builder builder,
                                 boolean enableLight, boolean silent) {
         // A null tag gives the untagged form of notify and cancel.
         notifyWithTag(null, id, channelId, builder, enableLight, silent);

    }

    /**
     * Creates a channel with no sound and no vibration.
     */
    public void ensureSilentChannel(StringPair channelId) {
        ensureChannel(channelId, true,true);
    }


    public void cancelAll() {
        NotificationManager manager = notificationManager;
        if (null != manager) {
            manager.cancelAll();
        }
    }

    /**
     * When both source strings are non-empty they are used after token replacement: styles 1 and 2
     * go to the custom layout path, and any other style shows them in place of title and content.
     * Otherwise title and content are shown as given on the standard path.
     */
    public void showNotification(Context context, StringPair channelId, int notifyId, PendingIntent pendingIntent,
                                 String title, String content, String sourceTitle, String sourceContent, int style, String imgUrl, String soundKey) {

        Uri soundUri = getSoundUri(context, soundKey);

        if (!TextUtils.isEmpty(sourceTitle) && !TextUtils.isEmpty(sourceContent)) {
            String nickname = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty stored nickname replaces the default one.
            String newNickname = AppPrefs.getInstance().getNullableString();
            if (!TextUtils.isEmpty(newNickname)) {
                nickname = newNickname;
            }
            String prizeValue = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (sourceTitle.contains(namePlaceholder)) {
                sourceTitle = sourceTitle.replace(namePlaceholder, nickname);

            }
            if (sourceTitle.contains(valuePlaceholder)) {
                sourceTitle = sourceTitle.replace(valuePlaceholder, prizeValue);
            }

            if (sourceContent.contains(namePlaceholder)) {
                sourceContent = sourceContent.replace(namePlaceholder, nickname);
            }
            if (sourceContent.contains(valuePlaceholder)) {
                sourceContent = sourceContent.replace(valuePlaceholder, prizeValue);
            }

            // The custom path returns here and posts through showCustomNotification.
            if (style == styleOne || style == styleTwo) {
                showCustomNotification(context, channelId, notifyId, pendingIntent, sourceTitle, sourceContent, style, imgUrl, soundUri);
                return;
            }
            title = sourceTitle;
            content = sourceContent;

        }


        // Standard path: title and content are parsed as HTML.
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));

        // Only style 3 leaves out the large app icon.
        if (style != styleThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        attachChannel(channelId,soundUri,builder,manager);
        Notification notification = builder.build();
        // Device type 5 keeps the notification ongoing
        if (DeviceInfo2.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        manager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(manager,notifyId,notification);
    }
}
