/*
 * Each static method calls one StatusBarUtils helper, passing its arguments through unchanged and
 * returning its result where it has one, so a caller can swap a direct call for the wrapper. The
 * wrappers add no null checks or exception handling. Anything StatusBarUtils throws propagates and
 * skips the timing print.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 对状态栏工具方法调用的耗时统计封装
 */
public class UiTimingUtils {

    /**
     * Only the translucent-flag call on the given window falls between the two clock reads.
     */
    public static void timeWindow(Window window) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setTranslucentStatusFlag(window);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        // Every wrapper in this class uses this same threshold; the print happens only when the
        // elapsed milliseconds exceed it.
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * statusBarDrawable is passed to setStatusBarTint as is.
     */
    public static void timeActivity(Activity activity, boolean statusBarDrawable) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setStatusBarTint(activity, statusBarDrawable);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The height from getStatusBarHeight is returned unchanged; the timing code does not alter it.
     */
    public static int timeResources(Resources resources) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        int result = StatusBarUtils.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies setViewStatusBarHeight to the given view using the given context.
     */
    public static void timeView(Context context, View view) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setViewStatusBarHeight(context, view);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies setLightStatusBarIcons and returns nothing, so there is no check result to read.
     */
    public static void timeActivityCheck(Activity activity) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setLightStatusBarIcons(activity);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void timeActivityUpdate(Activity activity) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getStatusBarHeightCompat, a different helper from the one timeResources calls.
     */
    public static int timeResourcesValue(Resources resources) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        int result = StatusBarUtils.getStatusBarHeightCompat(resources);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * paddingView, color and statusBarAlpha reach setStatusBarColor in the same order.
     */
    public static void timeActivityLayout(@NonNull Activity activity, boolean paddingView, int color,
                                        int statusBarAlpha) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        StatusBarUtils.setStatusBarColor(activity, paddingView, color, statusBarAlpha);
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046378L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
