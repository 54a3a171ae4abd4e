/*
 * Singleton lifecycle callback that, when an activity whose local class name contains any
 * registered keyword resumes, moves its decor view's children into a ProxyAdFrameLayout, once per
 * class name. Keyword lists are registered per key through putKeywords. At creation, keys whose
 * keywords match are recorded so that releaseKey can drop them later. It also keeps per-key sets
 * of ad ids to flag repeated clicks, and watches touch coordinates for an identical non-zero
 * repeat, a flag cleared when an activity is destroyed. Callbacks only fire once the instance is
 * registered with an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理Activity代理包装，保证每个Activity仅执行一次包装操作
 */
public class AdActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile together with the double check in getInstance makes other threads see a fully built
     * instance, while taking the lock only on first use.
     */
    private static volatile AdActivityTracker instance;

    public static AdActivityTracker getInstance() {
        if (instance == null) {
            synchronized (AdActivityTracker.class) {
                if (instance == null) {
                    instance = new AdActivityTracker();
                }
            }
        }
        return instance;
    }

    private AdActivityTracker() {}

    private final String constantText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 已包装的Activity类名集合
     */
    public HashSet<String> wrappedActivities = new HashSet<>();

    /**
     * Keys whose keywords matched an activity at creation; releaseKey only acts on keys found
     * here, and putKeywords clears a key.
     */
    private HashSet<String> matchedKeys = new HashSet<>();

    /**
     * Maps each key to substrings tested against getLocalClassName, read both at creation and at
     * resume.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityKeywords = new ConcurrentHashMap<>();

    /**
     * Per key, the ad ids already seen by isDuplicateClick; entries are only ever added in this
     * class.
     */
    private ConcurrentHashMap<String, HashSet<String>> clickRecords = new ConcurrentHashMap<>();

    /**
     * Wrapping is tracked by class name, so destroying one instance frees the name for every
     * instance of that class and the next resume wraps again; it also clears the repeated-touch
     * flag.
     */
    private void onActivityRemoved(Activity act) {
        String activityName = act.getLocalClassName();
        touchRepeated = false;
        wrappedActivities.remove(activityName);
    }

    /**
     * 若Activity类名包含任一关键字且尚未包装，则将其根视图的子View移入代理容器
     * @param activity 待处理的Activity
     */
    private void wrapActivityViews(Activity activity) {

        String activityName = activity.getLocalClassName();
        // Set on the first keyword contained in the class name, after which both loops stop; for
        // keywords ["Splash"] and class "ui.SplashActivity" it becomes true.
        boolean flag = false;
        for (ArrayList<String> keywords : activityKeywords.values()) {
            if (keywords != null) {
                for (String keyword : keywords) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }
        }
        // Unmatched activities are left untouched and are not recorded as wrapped.
        if (!flag) {
            return;
        }

        // 未包装则处理
        if (!wrappedActivities.contains(activityName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decor = (ViewGroup) window.getDecorView();
                if (decor != null) {
                    ProxyAdFrameLayout newParent = new ProxyAdFrameLayout(activity);
                    // 遍历所有子View，依次转移到新容器
                    for (int i = decor.getChildCount() - 1; i >= 0 ; i--) {
                        // Counting down from the last index keeps the remaining indices valid
                        // while children are removed one by one.
                        View child = decor.getChildAt(i);
                        if (child != null) {
                            // The child must leave the decor first, because Android throws
                            // IllegalStateException when adding a view that still has a parent.
                            decor.removeView(child);
                            newParent.addView(child);
                        }
                    }
                    // 将新容器添加回原始根视图
                    decor.addView(newParent);
                }
            }
            // Recorded even when the window or decor was null and nothing moved, so later resumes
            // skip this class too.
            wrappedActivities.add(activityName);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try {
            // Exceptions are swallowed so that matching can never break activity creation.
            matchActivityKeywords(activity);
        } catch (Exception ignore) {

        }
    }

    /**
     * Unlike wrapActivityViews, every matching key is collected rather than stopping at the first;
     * repeated adds collapse in the set.
     */
    private void matchActivityKeywords(Activity activity) {
        for (Map.Entry<String, ArrayList<String>> activityKeyword : activityKeywords.entrySet()) {
            ArrayList<String> keywords = activityKeyword.getValue();
            if (keywords != null) {
                for (String keyword : keywords) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        matchedKeys.add(activityKeyword.getKey());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Runs on every resume, but the wrappedActivities check means only the first resume of a
        // class moves views.
        wrapActivityViews(activity);

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            // Errors are swallowed so that cleanup never disturbs destruction.
            onActivityRemoved(activity);
        } catch (Exception ingore) {

        }
    }

    /**
     * Removes a key's keywords only if an activity matched them at creation, returning false
     * otherwise; any exception returns true.
     */
    public boolean releaseKey(String key) {
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityKeywords.remove(key);
                return true;
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Replacing a list also clears the key's matched mark, so releaseKey returns false until a
     * later-created activity matches again.
     */
    public void putKeywords(String key, ArrayList<String> value) {
        try {
            matchedKeys.remove(key);
            activityKeywords.put(key, value);
        } catch (Exception ignore) {

        }
    }

    private float lastX;
    private float lastY;
    /**
     * Set only by updateTouchPosition and cleared only in onActivityRemoved.
     */
    private boolean touchRepeated ;

    public void updateTouchPosition(float x, float y) {
        // Calling with (120, 340) twice sets the flag; calling with (0, 5) twice does not, because
        // either coordinate being zero skips it.
        boolean repeat = (lastX ==x) && (lastY == y);
        boolean noZero = (x != 0f) && (y != 0f);
        if (repeat && noZero)  {
            touchRepeated = true;
        }
        lastX = x;
        lastY = y;
    }

    /**
     * For key "a", adId "x" first returns false and records it, then returns true on the next
     * call; an empty or null adId returns false without recording anything.
     */
    public boolean isDuplicateClick(String key, String adId) {
        // 检查adId是否为空或null
        if(TextUtils.isEmpty(adId)) {
            return false;
        }

        try{
            // 尝试获取与当前key关联的HashSet<String>，如果尚不存在，则创建一个新的HashSet
            HashSet<String> adIds = clickRecords.get(key);
            if(adIds == null) {
                // 如果key不存在，则创建一个新的HashSet并添加adId到该集合中
                adIds = new HashSet<>();
                adIds.add(adId);
                clickRecords.put(key, adIds);
                // 插入操作成功，返回false表示不是重复点击
                return false;
            }else{
                // 如果key存在，尝试将adId添加到已有的HashSet中
                return !adIds.add(adId);
            }
        } catch (Throwable e){
            // 捕获所有可能的异常，并返回false
            return false;
        }
    }

    public boolean isTouchRepeated() {
        return touchRepeated;
    }
}
