/*
 * Shows a full-screen page that bursts an app icon into particles, loads an ad through AdLoader2,
 * and then shows either the ad or an uninstall-success panel. initView starts loadA at once while
 * onResume starts the particles 500 ms later, so the particle end and the ad callbacks can come in
 * either order. The flags isParticleAnimationEnd, isChargeALoaded and isChargeALoadFailed, plus
 * particleAnimationEndCallback, let whichever event comes second decide what appears. Endpoints
 * are pushed to and removed from AdStackManager as the page moves from the particle stage to the
 * success stage. Both close buttons go through onClose, which may send a home intent before
 * finishing.
 */
package com.syvetor.hongbao.shortcut;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;
import com.syvetor.basis.base.activity.BaseTransparentActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.hongbao.R;
import com.syvetor.hongbao.dialog.ChargeLoadingDialog;

import unnamed.AdLoader2;
import unnamed.AdParam;
import unnamed.AdStackManager;
import unnamed.CountedLabel;
import unnamed.Endpoint;
import unnamed.NoOpListener;
import unnamed.ParticleController;
import unnamed.ParticleDrawer;
import unnamed.SensorsEventTracker;
import unnamed.SensorsTracker;
import unnamed.StringDecoder;

public class UninstallActivity extends BaseTransparentActivity {
    /**
     * Public key for the Intent extra that initView reads, so callers must put the enter type
     * under this same key.
     */
    public static String UNINSTALL_ENTER_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Window in milliseconds for onBackPressed: a second press no later than 1500 ms after the
     * first closes the ad.
     */
    private static final int QUIT_CLICK_DURATION = 1500;//退出点击间隔

    private ViewGroup sdkContainer;
    private ImageView appIconIv;
    private TextView appNameTv;
    private ImageView closeIv;
    private ViewGroup uninstallSuccessViewGroup;
    private TextView appDetailVersionTv;
    private TextView appDetailPackageSizeTv;
    private LottieAnimationView uninstallSuccessLottieView;
    private TextView okTv;

    /**
     * Stays null until the delayed task posted in onResume runs initAnimator; cancelAnimator and
     * startAnimator both do nothing while it is null.
     */
    private ParticleController particleManager = null;
    private AdLoader2 mHBA;

    /**
     * Set only by the particle listener; onStart and onMessage read it to choose between acting
     * now and deferring to particleAnimationEndCallback.
     */
    private boolean isParticleAnimationEnd = false;
    private boolean isChargeALoaded = false;
    private boolean isChargeALoadFailed = false;
    /**
     * Set by onLoadEnd; while it is false, onBackPressed falls through to the default behaviour.
     */
    private boolean isChargeAShowed = false;
    private boolean isChargeAClosed = false;
    /**
     * Holds one deferred action, and a later assignment replaces an earlier one; onAnimationEnd
     * runs it only when isChargeALoaded is true.
     */
    private Runnable particleAnimationEndCallback = null;
    private ChargeLoadingDialog chargeLoadingDialog = null;

    private String INNER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by startAnimator so later onResume calls neither push the entry endpoint again nor
     * restart the particles.
     */
    private boolean isShowParticleAnimator = false;
    private Handler uiHandle = new Handler(Looper.getMainLooper());
    /**
     * Set by onClose just before finish so that onStop resets the tracker session id.
     */
    private boolean isGoToFinish = false;

    private String uninstallEnterType = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Endpoint particleHotAliveLastPageInfo;
    private Endpoint uninstallSuccessHotAliveLastPageInfo;

    private void cancelAnimator() {
        if (particleManager != null) {
            particleManager.cancel();
            particleManager.hide();
        }
    }

    /**
     * Dismisses only a dialog that is showing, and skips the call once the activity is destroyed
     * or finishing, when its window may already be gone.
     */
    private void dismissALoadingDialog() {
        if (chargeLoadingDialog != null && chargeLoadingDialog.isShowing()) {
            if (isInvalidContext()) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            chargeLoadingDialog.dismiss();
        }
    }

    /**
     * The animator runs from 0 to 1 over 1000 ms with a linear interpolator; its only role is to
     * deliver the start and end events to the given listener.
     */
    private ParticleAnimation getParticleAnimation(final Animator.AnimatorListener listener) {
        return new ParticleAnimation(() -> new ParticleDrawer(),//particleDrawer
                () -> {//animator
                    ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration(1000);
                    animator.setInterpolator(new LinearInterpolator());
                    if (null != listener) {
                        animator.addListener(listener);
                    }
                    return animator;
                });
    }

    /**
     * Attaches the controller to the icon's parent. If that parent is not a ViewGroup, no
     * controller is made, the particle listener never fires, and isParticleAnimationEnd stays
     * false.
     */
    private void initAnimator() {
        ViewParent viewParent = appIconIv.getParent();
        if (!(viewParent instanceof ViewGroup)) {
            return;
        }
        particleManager = new ParticleController(this, (ViewGroup) viewParent);
        // Emits 50 circular particles from the icon with a 600 ms duration; the listener below
        // drives the page flow.
        particleManager.emit(appIconIv, 50)
                .setDuration(600)
                .setSource(appIconIv)
                .setShape(Shape.CIRCLE)
                .setRange(2, 6)
                .setAnimation(getParticleAnimation(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        isParticleAnimationEnd = false;
                        // Hides the icon and its name so only the particles remain visible.
                        appIconIv.setVisibility(View.INVISIBLE);
                        appNameTv.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        isParticleAnimationEnd = true;
                        if (particleManager != null) {
                            particleManager.hide();
                        }
                        // Example: the ad loads at 300 ms and the particles end at 1500 ms, so the
                        // deferred showA runs here. If loading failed first, the success panel
                        // shows. If neither has happened, the loading dialog waits for onStart or
                        // onMessage to close it.
                        if (isChargeALoaded) {
                            // 广告已加载，执行等待动画结束的回调
                            if (particleAnimationEndCallback != null) {
                                particleAnimationEndCallback.run();
                            }
                        } else if (isChargeALoadFailed) {
                            showUninstallSuccessView();
                        } else {
                            showALoadingDialog();
                        }
                    }

                }))
        ;
    }

    private boolean isInvalidContext() {
        return isDestroyed() || isFinishing();
    }

    /**
     * Makes the container visible, builds the ad request and listener, clears both load flags,
     * then schedules a dismiss using the configured time.
     */
    private void loadA() {
        AdParam adParam = new AdParam();
        adParam.setPosId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sdkContainer.setVisibility(View.VISIBLE);
        adParam.setContainer(sdkContainer);
        adParam.setPageName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adParam.setActivity(this);
        mHBA = new AdLoader2(adParam);
        mHBA.setAdListener(new NoOpListener() {
            @Override
            public void onStart() {
                super.onStart();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Marks the ad loaded and closes any loading dialog, then shows the ad now if the
                // particles are done, or stores showA for onAnimationEnd.
                isChargeALoaded = true;

                // 关闭加载浮窗
                dismissALoadingDialog();
                if (isParticleAnimationEnd) {
                    // 动画已结束，立即展示广告。
                    showA();
                } else {
                    // 否则在动画结束的回调里展示广告。
                    particleAnimationEndCallback = () -> {
                        showA();
                    };
                }
            }

            @Override
            public void onResult(CountedLabel counted) {
                // A result from the ad goes straight to the success panel.
                super.onResult(counted);
                SensorsEventTracker.trackAppStart();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // 展示成功图片
                showUninstallSuccessView();
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                SensorsEventTracker.trackAppStart();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // 关闭加载浮窗
                dismissALoadingDialog();
                // 粒子动画结束前可能就回调了，要区别对待
                isChargeALoadFailed = true;
                if (isParticleAnimationEnd) {
                    showUninstallSuccessView();
                } else {
                    particleAnimationEndCallback = () -> {
                        showSuccessView();
                    };
                }
            }

            private void showSuccessView() {
                showUninstallSuccessView();
            }

            @Override
            public void onRetry() {
                super.onRetry();
                // Handled the same as the user closing the ad: the container is cleared and the
                // success panel is shown.
                onMyAdClose();
            }

            @Override
            public void onLoadEnd() {
                super.onLoadEnd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marking the ad as shown arms the double-press rule in onBackPressed.
                isChargeAShowed = true;
            }

        });
        // Cleared after the listener is set and before scheduleDismiss is called.
        isChargeALoaded = false;
        isChargeALoadFailed = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int chargeADismissTime = ComponentManager.Companion.getInstance().getAppProvider().getChargeADismissTime();
        mHBA.scheduleDismiss(chargeADismissTime);
    }

    private void onClose() {
        // Looks for a main activity in the running activity list; when one exists, a home intent
        // is sent before this page finishes, and otherwise the page only finishes.
        boolean isFinish = false;
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (ComponentManager.Companion.getInstance().getAppProvider().isMainActivity(activity)) {
                isFinish = true;
                break;
            }
        }
        isGoToFinish = true;
        if (isFinish) {
            // 返回Home
            onBackHome();
            finish();
        } else {
            finish();
        }
    }

    @SuppressLint("")
    @Override
    public void initView() {
        sdkContainer = findViewById(R.id.sdk_container);
        appIconIv = findViewById(R.id.app_icon_iv);
        appNameTv = findViewById(R.id.app_name_tv);
        closeIv = findViewById(R.id.close_iv);
        // The close icon and the OK text both track a click and then share onClose.
        closeIv.setOnClickListener(v -> {
            SensorsEventTracker.trackUninstallPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onClose();
        });
        uninstallSuccessViewGroup = findViewById(R.id.uninstall_success_view_group);
        appDetailVersionTv = findViewById(R.id.app_detail_version_tv);
        appDetailPackageSizeTv = findViewById(R.id.app_detail_package_size_tv);
        uninstallSuccessLottieView = findViewById(R.id.uninstall_success_lottie_view);
        okTv = findViewById(R.id.ok_tv);
        okTv.setOnClickListener(v -> {
            SensorsEventTracker.trackUninstallPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onClose();
        });

        // Called here, before the particles start in onResume, so the ad may finish loading before
        // the animation does.
        loadA();
        appDetailVersionTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppVersionName());
        appDetailPackageSizeTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SensorsEventTracker.resetFlags();

        // Keeps the default enter type unless the extra is present and not empty.
        if (getIntent() != null) {
            String uninstallEnterType = getIntent().getStringExtra(UNINSTALL_ENTER_TYPE);
            if (uninstallEnterType != null && !uninstallEnterType.isEmpty()) {
                this.uninstallEnterType = uninstallEnterType;
            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_recharge_uninstall;
    }

    public void onBackHome() {
        // 先返回到主界面
        Intent backHome = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing matching activity to the front and clears the
        // activities above it.
        backHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backHome.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(backHome);
    }

    @Override
    public void onBackPressed() {
        // Presses behave normally until the ad is shown, and again once it is closed. Example: a
        // press at 0 ms records the time; a second press at 1200 ms closes the ad; a second press
        // at 2000 ms only records a new time.
        if (isChargeAClosed || !isChargeAShowed) {
            super.onBackPressed();
            return;
        }

        // 如果点击时间间隔不为0，并且间隔在1.5秒以内，就退出，否则刷新
        if (mLastBackPressTime != 0 &&
                (System.currentTimeMillis() - mLastBackPressTime) <= QUIT_CLICK_DURATION) {
            onMyAdClose();
            isChargeAClosed = true;
        } else {
            mLastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Zero until the first press counted by onBackPressed, so a single press never closes the ad.
     */
    private long mLastBackPressTime;

    /**
     * Marks the ad closed, empties and hides its container, and moves on to the success panel.
     */
    private void onMyAdClose() {
        isChargeAClosed = true;
        SensorsEventTracker.trackAppStart();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        sdkContainer.removeAllViews();
        sdkContainer.setVisibility(View.GONE);
        showUninstallSuccessView();
    }

    private void showA() {
        if (mHBA != null) {
            mHBA.show(this);
        }
    }

    private void showALoadingDialog() {
        if (isInvalidContext()) {
            return;
        }
        // Creates the dialog once and reuses that instance on every later show.
        if (chargeLoadingDialog == null) {
            chargeLoadingDialog = new ChargeLoadingDialog(this);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        chargeLoadingDialog.show();
    }

    /**
     * Moves the page from the entry stage to the result stage: it removes the entry endpoint,
     * pushes the lazily built result endpoint, and shows the panel. It can run more than once, for
     * example from onResult and then onMyAdClose, and each call pushes the same endpoint again.
     */
    private void showUninstallSuccessView() {
        // 卸载入口
        if (particleHotAliveLastPageInfo != null) {
            AdStackManager.getInstance().remove(particleHotAliveLastPageInfo);
        }
        // 卸载入口结果页
        if (uninstallSuccessHotAliveLastPageInfo == null) {
            Endpoint.Info info = new Endpoint.Info();
            info.value = StringDecoder.decode(new byte[]{}, new byte[]{});
            uninstallSuccessHotAliveLastPageInfo = Endpoint.fromInfo(info);
            uninstallSuccessHotAliveLastPageInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdStackManager.getInstance().push(uninstallSuccessHotAliveLastPageInfo);
        uninstallSuccessViewGroup.setVisibility(View.VISIBLE);
        // Waits 500 ms after the panel appears before playing the Lottie animation.
        uiHandle.postDelayed(() -> {
            uninstallSuccessLottieView.playAnimation();
        }, 500);
    }

    private void startAnimator() {
        if (particleManager != null) {
            // Set before start so that a later onResume skips the endpoint push and the animation
            // setup.
            isShowParticleAnimator = true;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            particleManager.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 卸载成功
        if (uninstallSuccessHotAliveLastPageInfo != null) {
            AdStackManager.getInstance().remove(uninstallSuccessHotAliveLastPageInfo);
        }
        // 卸载入口
        if (particleHotAliveLastPageInfo != null) {
            AdStackManager.getInstance().remove(particleHotAliveLastPageInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the particles have started, each resume pushes the entry endpoint and tracks the
        // enter type with the value saved by initView.
        if (!isShowParticleAnimator) {
            // 卸载入口
            if (particleHotAliveLastPageInfo == null) {
                Endpoint.Info info = new Endpoint.Info();
                info.value = StringDecoder.decode(new byte[]{}, new byte[]{});
                particleHotAliveLastPageInfo = Endpoint.fromInfo(info);
                particleHotAliveLastPageInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // 添加到热活统计
            AdStackManager.getInstance().push(particleHotAliveLastPageInfo);
            SensorsEventTracker.trackUninstallEnter(uninstallEnterType);

            // Posting on the icon's view with a 500 ms delay builds the controller only after the
            // icon has been attached to its parent.
            appIconIv.postDelayed(() -> {
                initAnimator();
                startAnimator();
            }, 500);
        }
    }

    @Override
    public void onStop() {
        // Resets the tracker session id only when the page is being closed by onClose, not when it
        // is merely stopped.
        if (isGoToFinish) {
            SensorsTracker.setSessionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onStop();
    }
}
