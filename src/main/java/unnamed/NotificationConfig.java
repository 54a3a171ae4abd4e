/*
 * Base for a notification that tracks an int state and re-posts when refreshed. Callers set the
 * current state; refresh then compares it with the last committed state, commits it, and passes
 * the change flag, the new state and a force flag to the subclass's applyNotification. The
 * notification manager is fetched lazily from the application and cached, and cancelling uses the
 * stored notification id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationConfig {
    private int notificationId;
    private String title;
    private String channelId;
    private int iconRes;
    private int color;
    /**
     * Both states start at 0, so isChanged stays false until a different state is set.
     */
    private int currentState = 0;
    private int lastState = 0;
    private NotificationManager notificationManager;

    public NotificationConfig(int notificationId, String title, String channelId) {
        this.notificationId = notificationId;
        this.title = title;
        this.channelId = channelId;
    }

    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getTitle() { return title; }
    public int commitState() { lastState = currentState; return lastState; }
    public void setId(int id) { this.color = id; }
    public void setTitle(String title) { this.title = title; }

    public int getId(){
        return color;
    }
    public String getChannelId(){
        return channelId;
    }
    public int getLastState() {
        return lastState;
    }

    public void setCurrentState(int state) {
        this.currentState = state;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    public int getIconRes() { return iconRes; }

    public void refresh(boolean forceUpdate) {
        // isChanged must run before commitState, because committing copies the current state into
        // the last one and would make the flag always false.
        boolean hasChanged = isChanged();
        int newState = commitState();
        applyNotification(hasChanged, newState, forceUpdate);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setAppearance(int smallIcon, int id) {
        this.iconRes = smallIcon;
        this.color = id;
        // Always forces the refresh, so the subclass re-applies the new icon and id even when the
        // state is unchanged.
        refresh(true);
    }

    public abstract void applyNotification(boolean hasChanged, int stateValue, boolean forceUpdate);

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setStateValue(int stateValue) {
        this.currentState = stateValue;
    }
    public boolean isChanged() {
        return lastState != currentState;
    }

    public NotificationManager getNotificationManager() {
        // The manager is looked up once and cached; every later call returns that same instance.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppUtils2.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
