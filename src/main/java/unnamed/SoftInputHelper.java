/*
 * Measures a window's soft keyboard height as the gap between the decor view's bottom and its
 * visible display frame, and reports changes through a global layout listener.
 * addSoftInputListener keeps the last height and calls the listener only when getKeyboardHeight
 * returns a different value. It stores the callback as a tag on the content view so
 * removeSoftInputListener can find it and detach it. Two static fields are shared by all windows:
 * keyboardHeight holds the last gap at or under a resource-based threshold and is subtracted from
 * larger gaps.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软键盘辅助类
 */
public final class SoftInputHelper {

    // 最大窗口高度
    private static int maxWindowHeight = 0;
    // 键盘高度
    private static int keyboardHeight = 0;
    // 监听器标签键
    private static final int LISTENER_TAG_KEY = -8;

    // 私有构造函数，防止实例化
    private SoftInputHelper() {
        // Throwing here stops instantiation even through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 添加软键盘状态变化监听器
     * @param window 窗口对象
     * @param listener 监听器
     */
    public static void addSoftInputListener(@NonNull final Window window,
                                          @NonNull OnSoftInputChangedListener listener) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            // The height calculation relies on the window's visible display frame, so
            // FLAG_LAYOUT_NO_LIMITS is cleared before measuring.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Unlike the removal path there is no null check, so the window must already have its
        // content view.
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous callback update the captured value; seeding it
        // with the current height keeps the first layout pass from reporting an unchanged height.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener listenerCallback =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int softInputHeight = getKeyboardHeight(window);
                        // Only changes fire: repeated layouts at 0 stay silent, while going from 0
                        // to 800 fires once with 800.
                        if (lastSoftInputHeight[0] != softInputHeight) {
                            listener.onSoftInputChanged(softInputHeight);
                            lastSoftInputHeight[0] = softInputHeight;
                        }
                    }
                };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listenerCallback);
        // A second add overwrites this tag, so removal detaches only the most recently added
        // callback.
        contentView.setTag(LISTENER_TAG_KEY, listenerCallback);
    }

    /**
     * 为指定Activity添加软键盘状态变化监听器
     * @param activity Activity对象
     * @param listener 监听器
     */
    public static void addSoftInputListenerForActivity(@NonNull Activity activity,
                                                     @NonNull OnSoftInputChangedListener listener) {
        addSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * 移除软键盘状态变化监听器
     * @param window 窗口对象
     */
    public static void removeSoftInputListener(@NonNull Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object listenerTag = contentView.getTag(LISTENER_TAG_KEY);
        if (listenerTag instanceof ViewTreeObserver.OnGlobalLayoutListener &&
                Build.VERSION.SDK_INT >= 16) {
            contentView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerTag);
        }
    }

    /**
     * 获取窗口当前键盘高度
     * @param window 窗口对象
     * @return 当前键盘高度（像素值）
     */
    public static int getKeyboardHeight(@NonNull Window window) {
        final View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Taking the larger bottom keeps the gap from going negative.
        maxWindowHeight = Math.max(contentView.getBottom(), rect.bottom);
        int currentKeyboardHeight = maxWindowHeight - rect.bottom;
        // With dimensions of 63 and 126 px the threshold is 189: a gap of 126 is stored as the
        // baseline and 0 is returned, and a later gap of 926 returns 926 - 126 = 800.
        if (currentKeyboardHeight <= getDimensionIfPresent() + getDimension()) {
            keyboardHeight = currentKeyboardHeight;
            return 0;
        } else {
            return currentKeyboardHeight - keyboardHeight;
        }
    }

    /**
     * 判断Activity中键盘是否打开
     * @param activity Activity对象
     * @return 键盘是否打开
     */
    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        // Also updates the shared static fields, like every call to getKeyboardHeight.
        return SoftInputHelper.getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 按资源名获取尺寸
     * @return 尺寸（像素值）
     */
    private static int getDimension() {
        Resources resources = Utils.getApp().getResources();
        // There is no check for id 0, so a missing resource makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 按资源名获取尺寸，资源不存在时返回0
     * @return 尺寸（像素值）
     */
    private static int getDimensionIfPresent() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when the name is not found, so this path yields 0 instead of
        // throwing.
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 软键盘状态变化监听器接口
     */
    public interface OnSoftInputChangedListener {
        /**
         * 软键盘状态变化回调
         * @param height 软键盘高度
         */
        void onSoftInputChanged(int height);
    }
}
