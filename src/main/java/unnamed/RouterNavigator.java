/*
 * Wraps ARouter navigation by URL string, with or without a transition animation. A route ARouter
 * cannot resolve reaches onLostRoute, which reports it to Sensors Analytics unless
 * DebugFlags2.isDebug() is true. An exception while building or navigating is printed, and a toast
 * is posted through ThreadUtils2. In debug that toast shows the exception message; otherwise it
 * shows a fixed message from StringDecoder. navigateWithExtras opens a fixed route with
 * parameters, and getFragment returns a route's target as a Fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转器，统一调用
 */
public class RouterNavigator {

    /**
     * 带转场动画进行跳转
     *
     * @param url       路由地址
     * @param activity  发起跳转的页面
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     */
    public static void navigateWithTransition(String url, Activity activity, int enterAnim, int exitAnim) {
        DebugFlags2.isDebug();

        // TextUtils.isEmpty treats null as empty, so a null or empty url does nothing and shows no
        // toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouterNavigator.onLostRoute(postcard);
                }

                // onArrival must be overridden because NavCallback leaves it abstract; nothing
                // happens on arrival, and only onLost adds behaviour.
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The application context is taken before posting, so the later toast uses it rather
            // than the activity.
            Context appContext = activity.getApplicationContext();
            if (DebugFlags2.isDebug()) {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    public void run() {
                        ToastUtils2.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    public void run() {
                        ToastUtils2.showToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 传递参数进入页面
     */
    public static void navigateWithExtras(String routerPath, String url) {

        // The route path and all extra keys are fixed. The routerPath argument is sent as a string
        // extra, not used as the route, alongside url and a true boolean, and navigation() is
        // given no context.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), routerPath).navigation();
    }

    /**
     * 用于覆盖 {@link NavCallback#onLost}，上报路由失败
     * 若参数缺失，则不上报
     *
     * @param postcard 路由信息载体，reference {@link Postcard}
     */
    public static void onLostRoute(Postcard postcard) {
        reportLostRoute(postcard);
    }

    /**
     * 上报路由失败
     *
     * @param postcard 路由信息载体
     */
    private static void reportLostRoute(Postcard postcard) {

        Uri uri = postcard.getUri();
        // Apart from debug mode, only a null uri stops the report. The event carries the uri
        // string plus one fixed property, and a JSONException is printed with nothing tracked.
        if (DebugFlags2.isDebug() || uri == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用默认的router进行跳转
     *
     * @param url 路由地址
     */
    public static void navigate(String url, Context context) {
        DebugFlags2.isDebug();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Same flow as navigateWithTransition but without an animation; here the toast uses
            // the caller's context as given, not its application context.
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouterNavigator.onLostRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugFlags2.isDebug()) {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }

    }

    /**
     * The url goes to build as a path string rather than being parsed as a Uri as in navigate. The
     * cast throws ClassCastException if the target is not an androidx Fragment.
     */
    public static Fragment getFragment(String url) {
        return (Fragment)ARouter.getInstance().build(url).navigation();
    }
}
