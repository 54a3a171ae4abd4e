/*
 * Shrinks a splash ad view into a small window anchored near a bottom corner of a container. The
 * calls must run in order: setSplashAd first stores the ad softly, keeps the view, and records the
 * container size and eye size. attachTo then moves the view into the container and animates its
 * scale and position toward the corner. When the animation ends, it re-parents the view inside a
 * wrapper sized to the eye. All of this state lives in one lazily created instance; clear drops
 * only the ad and view references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * * 点睛：控制点睛 view 展示
 */
public class SplashClickEyeManager {
    private static final String logTag = StringDecoder.decode( 
            new byte[]{}, 
            new byte[]{}) ;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile SplashClickEyeManager instance;

    /** anchor 到左下角 */
    private static final int ANCHOR_LEFT = 0;
    /** anchor 到右下角 */
    private static final int ANCHOR_RIGHT = 1;

    /**
     * A soft reference lets the ad object be reclaimed under memory pressure. computeEyeSize and
     * getSplashAd treat a cleared reference the same as having no ad.
     */
    private SoftReference<CSJSplashAd> splashAd;
    /**
     * Strong reference to the view to animate. setSplashAd sets it and clear nulls it; attachTo
     * returns null while it is null.
     */
    private View splashView;
    /** splashView 的位置 */
    private int[] viewLocation = new int[2];
    /** 容器（全屏）的宽高 */
    private int containerWidth, containerHeight;
    /** 点睛的宽高 */
    private int eyeWidth, eyeHeight;
    /** 点睛位置的左右边距，默认左右边距16 dp */
    private int marginHorizontal;
    /** 点睛位置的上下边距，默认上下边距100dp */
    private int marginVertical;
    /**
     * Either ANCHOR_LEFT or ANCHOR_RIGHT. The constructor picks right and no method in this class
     * changes it.
     */
    private int anchorMode;
    /**
     * Animation length in milliseconds, fixed at 300 by the constructor. It goes both to the
     * animator and to listener.onStart.
     */
    private int animationDuration;
    /**
     * Only a flag for callers, written by setClickEyeShown. The animation never touches it.
     */
    private boolean clickEyeShown = false;

    public static SplashClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        SplashClickEyeManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return manager;
    }

    private SplashClickEyeManager() {
        // The margins are converted from dp once, with the application context, so a later density
        // change is not reflected in them.
        final Application context = AppBootstrap.getApplication();
        marginHorizontal = ScreenUtils2.dp2px(context, 16);
        marginVertical = ScreenUtils2.dp2px(context, 100);
        anchorMode = ANCHOR_RIGHT;
        animationDuration = 300;
    }

    private void computeEyeSize(Context context) {
        long startTime = System.currentTimeMillis();
        // 防御式编程，首先取屏幕的宽高，取最小边，后面计算约束用
        final int screenW = ScreenUtils2.getScreenWidth(context);
        final int screenH = ScreenUtils2.getScreenHeight(context);
        // The shorter screen side drives the fallback size, so portrait and landscape give the
        // same eye.
        final int minSize = Math.min(screenH, screenW);

        // The ad's own size applies only when the reference exists, the ad is still reachable and
        // it reports a size. Otherwise the fallback applies.
        if (splashAd == null || splashAd.get() == null || splashAd.get().getSplashClickEyeSizeToDp() == null) {
            // The fallback is 30% of the shorter side with a 9:16 portrait ratio. For example, on
            // a 1080 x 2340 screen minSize is 1080, eyeWidth = round(324.0) = 324 and eyeHeight =
            // round(324 * 16 / 9f) = 576.
            eyeWidth = Math.round(0.3f * minSize);
            eyeHeight = Math.round(eyeWidth * 16 / 9f);
        } else {
            // The reported array is read as [width, height] in dp and converted to pixels.
            eyeWidth = ScreenUtils2.dp2px(context, splashAd.get().getSplashClickEyeSizeToDp()[0]);
            eyeHeight = ScreenUtils2.dp2px(context, splashAd.get().getSplashClickEyeSizeToDp()[1]);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
    }

    public void clear() {
        long startTime = System.currentTimeMillis();
        // Eye size, container size and clickEyeShown survive, so a later attachTo returns null
        // until setSplashAd runs again.
        splashAd = null;
        splashView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
    }

    public ViewGroup attachTo(ViewGroup splashContainer, final SplashClickEyeListener listener) {
        long startTime = System.currentTimeMillis();
        if (splashContainer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046025L){
                System.out.println(elapsed + 
                        StringDecoder.decode( 
                        new byte[]{}, 
                        new byte[]{}) );
            }
            return null;
        }
        // A null view here means setSplashAd was never called or clear ran since.
        if (splashView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046025L){
                System.out.println(elapsed + 
                        StringDecoder.decode( 
                        new byte[]{}, 
                        new byte[]{}) );
            }
            return null;
        }
        final ViewGroup wrapper = attachClickEye(splashView, splashContainer, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return wrapper;
    }

    public ViewGroup attachClickEye(final View splashView,
                                    final ViewGroup rootView,
                                    final SplashClickEyeListener listener) {
        long startTime = System.currentTimeMillis();
        if (splashView == null || rootView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046025L){
                System.out.println(elapsed + 
                        StringDecoder.decode( 
                        new byte[]{}, 
                        new byte[]{}) );
            }
            return null;
        }
        // The view's screen position is captured before it is moved. onAnimationEnd uses it to
        // place the wrapper.
        int[] location = new int[2];
        splashView.getLocationOnScreen(location);

        final Context context = rootView.getContext();

        final int w = splashView.getWidth();
        final int h = splashView.getHeight();
        // 如果 rootView 的 w 或 h 等于 0，说明这时 rootView 还没绘制，改用容器的宽高
        final int rootWidth = rootView.getWidth() == 0 ? containerWidth : rootView.getWidth();
        final int rootHeight = rootView.getHeight() == 0 ? containerHeight : rootView.getHeight();


        // Scale factors map the full view onto the eye box. For example, a 1080 x 1920 view shrunk
        // into a 324 x 576 eye gives 0.3 on both axes.
        final float scaleWidth = (float) this.eyeWidth / w;
        final float scaleHeight = (float) this.eyeHeight / h;

        // x and y are the eye's top-left corner in rootView coordinates. With the right anchor,
        // rootWidth 1080, a 48 px margin and eyeWidth 324 give x = 708. rootHeight 2340, a 300 px
        // margin and eyeHeight 576 give y = 1464.
        final float x = anchorMode == ANCHOR_LEFT ? marginHorizontal
                : rootWidth - marginHorizontal - eyeWidth;
        final float y = rootHeight - marginVertical - eyeHeight;

        // addView throws if the child still has a parent, so the view must be detached first. It
        // is then re-added at its current w x h so the animation runs inside rootView.
        ScreenUtils2.removeFromParent(splashView);
        rootView.addView(splashView, new FrameLayout.LayoutParams(w, h));
        // The wrapper is created now but stays empty and unattached until onAnimationEnd fills it.
        final FrameLayout splashWrapperView = new FrameLayout(context);

        // A pivot at the top-left keeps that corner fixed while scaling, so the x and y targets
        // are exactly where the shrunken view's corner lands.
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        splashView.animate().scaleX(scaleWidth).scaleY(scaleHeight)
                .x(x).y(y)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715829046025L){
                            System.out.println(elapsed + 
                                    StringDecoder.decode( 
                                    new byte[]{}, 
                                    new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715829046025L){
                            System.out.println(elapsed + 
                                    StringDecoder.decode( 
                                    new byte[]{}, 
                                    new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            // Passes the 300 ms duration to the caller as the animation begins.
                            listener.onStart(getAnimationDuration(SplashClickEyeManager.this));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715829046025L){
                            System.out.println(elapsed + 
                                    StringDecoder.decode( 
                                    new byte[]{}, 
                                    new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        // 这里先从根节点移除，然后 position 归零，是因为 ViewPropertyAnimator 实际上是修改
                        // view 的 matrix，这一步是为了保证移除 view 后 x,y,scaleX,scaleY 处于默认状态
                        ScreenUtils2.removeFromParent(splashView);
                        splashView.setScaleX(1);
                        splashView.setScaleY(1);
                        splashView.setX(0);
                        splashView.setY(0);
                        // 动画结束后拿取 rootView 的位置
                        int[] rootLocation = new int[2];
                        rootView.getLocationOnScreen(rootLocation);
                        // Shifts the rootView-relative target by the view's original screen
                        // position minus rootView's current one. For example, if both sit at
                        // screen (0, 72), the offsets cancel and the wrapper lands at (708, 1464).
                        float targetX = x - rootLocation[0] + location[0];
                        float targetY = y - rootLocation[1] + location[1];

                        // -1, -1 are MATCH_PARENT for width and height. With scale reset to 1, the
                        // view is laid out at the full eye size instead of being scaled down.
                        splashWrapperView.addView(splashView, -1, -1);
                        final FrameLayout.LayoutParams lpWrapper = new FrameLayout.LayoutParams(getEyeWidth(SplashClickEyeManager.this), getEyeHeight(SplashClickEyeManager.this));
                        // The wrapper gets FrameLayout's default top-left placement, so the
                        // translations below alone set its final position.
                        rootView.addView(splashWrapperView, lpWrapper);

                        splashWrapperView.setTranslationX(targetX);
                        splashWrapperView.setTranslationY(targetY);

                        if (listener != null) {
                            // Fired only after the view sits inside the wrapper in rootView.
                            listener.onAttached();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715829046025L){
                            System.out.println(elapsed + 
                                    StringDecoder.decode( 
                                    new byte[]{}, 
                                    new byte[]{}) );
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        // This returns before the animation ends, so callers first receive an empty wrapper with
        // no parent.
        return splashWrapperView;
    }

    /**
     * 获取点睛 view 的宽
     */
    public static int getEyeWidth(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        // Static accessors take the manager explicitly. They return the size from the last
        // computeEyeSize, or 0 before setSplashAd has ever run.
        int eyeWidth = manager.eyeWidth;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046026L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return eyeWidth;
    }

    /**
     * 获取点睛 view 的高
     */
    public static int getEyeHeight(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int eyeHeight = manager.eyeHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046026L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return eyeHeight;
    }

    /**
     * 获取点睛的动画时间
     */
    public static int getAnimationDuration(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        // Always 300 here, since only the constructor sets it.
        int animationDuration = manager.animationDuration;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046026L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return animationDuration;
    }


    /**
     * 点睛是否展示
     */
    public boolean isClickEyeShown() {
        long startTime = System.currentTimeMillis();
        // Reflects only the last setClickEyeShown call, false by default.
        boolean clickEyeShown1 = clickEyeShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return clickEyeShown1;
    }

    public CSJSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        SoftReference<CSJSplashAd> reference = this.splashAd;
        // Null when setSplashAd never ran, after clear, or once the garbage collector has cleared
        // the soft reference.
        CSJSplashAd splashAd = reference != null ? reference.get() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
        return splashAd;
    }

    /**
     * 用于设置广告及布局信息和计算点睛 view 的宽高
     */
    public void setSplashAd(CSJSplashAd splashAd, View splashView, View rootView) {
        long startTime = System.currentTimeMillis();
        // A null ad is still wrapped, so the reference is non-null but get() returns null, and
        // computeEyeSize then picks the fallback size. splashView and rootView must be non-null,
        // as they are dereferenced below.
        this.splashAd = new SoftReference<>(splashAd);
        this.splashView = splashView;
        splashView.getLocationOnScreen(viewLocation);
        // rootView's size is read now. If it has not been laid out yet, 0 x 0 is stored, and
        // attachClickEye uses these values whenever the container reports 0.
        containerWidth = rootView.getWidth();
        containerHeight = rootView.getHeight();
        // Uses the application context rather than the view's for the screen size and dp
        // conversion.
        computeEyeSize(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
    }

    public void setClickEyeShown(boolean show) {
        long startTime = System.currentTimeMillis();
        // Only stores the flag; nothing here shows or hides any view.
        this.clickEyeShown = show;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046025L){
            System.out.println(elapsed + 
                    StringDecoder.decode( 
                    new byte[]{}, 
                    new byte[]{}) );
        }
    }

    /**************************callbacks************************************/

    public interface SplashClickEyeListener {
        /**
         * 点睛开始
         *
         * @param animationDuration 动画时间
         */
        public void onStart(int animationDuration);

        /**
         * 点睛结束
         */
        public void onAttached();
    }
}
