/*
 * Keeps an ordered list of the app's live activities by registering itself for activity lifecycle
 * callbacks. Each activity is added when it is created and removed when it is destroyed. init must
 * run first, because it registers the callbacks and stores the application context. getTopActivity
 * and exitApp then read that shared list, and exitApp finishes every tracked activity before
 * ending the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityTracker3 implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ActivityTracker3 instance = new ActivityTracker3();

    /**
     * Oldest-created activity sits at the head; add appends at the tail, so getLast is the newest
     * activity still alive.
     */
    private LinkedList<Activity> activityStack = new LinkedList<>();
    private Context appContext;

    public static ActivityTracker3 getInstance() {
        return instance;
    }

    /**
     * Calling init twice registers the same callbacks twice; the contains checks in the create and
     * destroy callbacks still keep each activity in the list at most once.
     */
    public void init(Context context) {
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(getInstance());
        this.appContext = context.getApplicationContext();
    }

    public void exitApp() {
        while (!activityStack.isEmpty()) {
            // pop takes from the head, so activities are finished oldest first; any activity
            // already finishing is skipped so finish is not called on it again.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public Context getAppContext() {
        return appContext;
    }

    public Activity getTopActivity() {
        // Returns null when nothing is tracked, for example before init or after every activity
        // has been destroyed.
        return (!activityStack.isEmpty()) ? activityStack.getLast() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }
}
