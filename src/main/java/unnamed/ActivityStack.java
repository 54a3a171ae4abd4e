/*
 * Process-wide singleton that tracks activities in two separate ways: a single current-activity
 * reference set from outside, and a stack that callers push to and remove from themselves. Title
 * and screen-URL lookups read the top of the stack or the entry just beneath it. They return an
 * empty string when the stack is too short or the activity is not of the needed type. Setting a
 * non-null current activity fires the registered reset listener. clearStack drops the whole stack,
 * and the next push creates a fresh one.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStack {
    private Activity currentActivity;
    private ResetListener resetListener;

    private ActivityStack(){

    }

    private static ActivityStack instance = new ActivityStack();
    /**
     * The instance is already created when the class loads, so this null check never triggers on
     * its own; nothing here is synchronized.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }


    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            currentActivity = activity;


            // The listener fires on every non-null call, even when the same activity is set again.
            if (resetListener != null) {
                resetListener.onReset();
            }
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }


    private static final String EMPTY = "";

    private Stack<Activity> activityStack = new Stack<>();


    //获取前一个的标题
    public String getPreviousActivityTitle() {
        String title = EMPTY;
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // Second entry from the top: with stack [A, B, C] the size is 3, so index 1 gives B.
            Activity activity = activityStack.get(activityStack.size() - 2);
            // Only BaseActivity subclasses report a title; any other type leaves the empty result.
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                title = (String) activity.getTitle();
            }
        }
        return title;
    }

    //获取前一个的url
    public String getPreviousScreenUrl() {
        String title = EMPTY;
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            // The URL comes from ScreenAutoTracker; activities that do not implement it yield an
            // empty string.
            if (activity instanceof ScreenAutoTracker) {
                title = ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return title;
    }

    /**
     * 压栈
     */
    public void pushActivity(Activity act) {
        if (act == null) return;
        // Recreates the stack after clearStack set it to null. Duplicates are not checked, so the
        // same activity can be pushed twice.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(act);
    }

    /**
     * 获取栈顶的activity
     *
     * @return activity
     */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
            return null;
        }
        return activityStack.peek();
    }

    /**
     * 获取当前的标题
     */
    public String getCurrentTitle() {
        String title = EMPTY;
        if (activityStack != null && !activityStack.empty()) {

            Activity activity = activityStack.peek();
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                title = (String) activity.getTitle();
            }

        }
        return title;
    }

    public void setResetListener(ResetListener resetListener){
        this.resetListener = resetListener;
    }



    /**
     * 清空栈内activity
     */
    public void clearStack() {
        // The stack is nulled rather than emptied, so every reader must check for null;
        // pushActivity rebuilds it lazily.
        activityStack = null;
    }




    //获取当前的url
    public String getCurrentScreenUrl() {
        String title = EMPTY;
        if (activityStack != null && !activityStack.empty()) {

            Activity activity = activityStack.peek();
            if (activity instanceof ScreenAutoTracker) {
                title = ((ScreenAutoTracker) activity).getScreenUrl();
            }

        }
        return title;
    }

    /**
     * 移除activity
     */
    public void removeActivity(Activity act) {
        if (act == null) return;
        if (activityStack != null) {
            // Stack.remove(Object) drops only the first, oldest matching entry, so an activity
            // pushed twice is still present once afterwards.
            activityStack.remove(act);
        }
    }

    public interface ResetListener {
        void onReset();
    }
}
