/*
 * Robolectric tests drive NotificationHelper and the click routing behind SdkHost.initAnalytics,
 * then read back what the shadow NotificationManager recorded or which activity the shadow
 * application saw started. Every test hands the helper the ContextWrapper below, so its service
 * lookups land on the same manager the assertions read. The click test replaces AppBootstrap's
 * global config and reads the channel first, because both outlive the test. Its finally block puts
 * them back and clears EventReporter's pending extra, so later tests start from the earlier state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push notifications: NotificationHelper shows them, NotificationRouter routes a click's payload
 * (handed in through SdkHost.initAnalytics). Their keys and service name are hidden strings (empty
 * here): the notification service is asked for by an empty name, which this context answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * Built per test instance, like the other fields; any name that is not empty falls through to
     * the application's own lookup.
     */
    private final Context context = new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            return name.isEmpty() ? manager : super.getSystemService(name);
        }
    };
    /**
     * Android 12 and later reject a PendingIntent that sets neither FLAG_IMMUTABLE nor
     * FLAG_MUTABLE; assertSame later checks that this exact object becomes the notification's
     * contentIntent.
     */
    private final PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, MainActivity.class),
            PendingIntent.FLAG_IMMUTABLE);

    @Test
    public void aNotificationIsPostedOnItsChannelWithItsTextAndClickIntent() {
        // Id 11 is the key the shadow manager files the notification under and the key it is read
        // back by; the body goes in with markup and is expected back as "Some news", so the helper
        // renders the tags instead of showing them.
        NotificationHelper.getInstance(context).showNotification(context, new StringPair("push", "Push"), 11,
                open, "Title", "Some <b>news</b>", null, null, 3, null, "plain");
        Notification shown = shadowOf(manager).getNotification(11);
        assertEquals("Title", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Some news", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("push", shown.getChannelId());
        assertSame(open, shown.contentIntent);
    }

    @Test
    public void aTemplatedPushWithALayoutStyleShowsInTheCustomViewAndStays() {
        // Unlike the first test, this call passes two more strings where the first passed null;
        // with those set, the test expects the custom layout and the ongoing flag.
        NotificationHelper.getInstance(context).showNotification(context, new StringPair("push", "Push"), 12,
                open, "Title", "Text", "Hello", "World", 2, null, "plain");
        Notification shown = shadowOf(manager).getNotification(12);
        assertEquals(com.syvetor.basis.R.layout.notification_custom, shown.contentView.getLayoutId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void aSilentChannelHasNoSoundVibrationOrLights() {
        NotificationHelper.getInstance(context).ensureSilentChannel(new StringPair("quiet", "Quiet"));
        NotificationChannel channel = manager.getNotificationChannel("quiet");
        assertNull(channel.getSound());
        // A channel that either vibrates or shows lights fails this single check.
        assertFalse(channel.shouldVibrate() || channel.shouldShowLights());
    }

    @Test
    public void aClickThatAsksForTheAppOpensItsMainPage() {
        // Read before init replaces the config, so the finally block can restore both values.
        String channel = AppBootstrap.getChannel();
        AdConfig started = AppBootstrap.getAppConfig();
        // the ad SDK's config names the app's main page, as AppInitializer3 hands it in
        AppBootstrap.init(AdConfig.autoPlay().activityClass(MainActivity.class).build());
        try {
            // The started activity is read right after this call with no looper idling, so the
            // routing has to start MainActivity within initAnalytics itself.
            ServiceLocator.get(SdkHost.class).initAnalytics(app, "{\"\":{\"\":true}}");
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            AppBootstrap.init(started);
            AppBootstrap.setChannel(channel);
            EventReporter.setPendingExtra(null);
        }
    }
}
