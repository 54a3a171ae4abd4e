package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.hongbao.R;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEventListener;
import unnamed.AdParam;
import unnamed.AppInitializer3;
import unnamed.AppPrefs;
import unnamed.BooleanFlag;
import unnamed.CountedLabel;
import unnamed.NoOpListener;
import unnamed.SplashAd2;
import unnamed.SplashTimeoutConfig;

/**
 * The launcher activity. On the first start: the privacy agreement and the permission request; then
 * the splash and the home page, and as the home page opens after the agreement, the app's main flow
 * starts (AppInitializer3.ensureStarted). Later starts go straight to the splash: the permission
 * screen's day-long back-off reads a preference whose hidden key is the one the agreement is kept
 * under, so it is asked before the agreement is kept only.
 */
public class SplashScreen extends AppCompatActivity {

    private static boolean showing;

    private IMainBusinessService service;
    private SplashAd2 splashAd;
    private boolean leaving;

    /** Whether the splash is on screen: coming back from the background doesn't show it twice. */
    public static boolean iIil11lIl() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        service = ComponentManager.getInstance().getMainBusinessService();
        service.applyFullscreenStyle(this);
        EventBus.getDefault().register(this);
        if (AppPrefs.getInstance().getBooleanPref()) {
            service.onAppResumed();
            showSplash();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.hb_privacy_title)
                    .setMessage(R.string.hb_privacy_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.hb_privacy_agree, (dialog, which) -> {
                        service.onAppResumed();
                        askPermission();
                    })
                    .setNegativeButton(R.string.hb_privacy_disagree, (dialog, which) -> finish())
                    .show();
        }
    }

    /** The permission screen opens when the permissions are missing and weren't refused lately. */
    private void askPermission() {
        service.requestPermissionThen(new AdEventListener() {
            @Override
            public void onStart() {
                showSplash();
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onFinish() {
                showSplash();
            }

            @Override
            public void onFail() {
                showSplash();
            }
        });
    }

    /** The splash ad in a full-screen container; the home page follows when it closes or fails. */
    private void showSplash() {
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdParam param = new AdParam();
        param.setActivity(this);
        param.setContainer(container);
        // the first splash's position, as the server rules pick it for this device (none by default)
        param.setPosId(SplashTimeoutConfig.getInstance().resolveRule());
        splashAd = new SplashAd2(param, new NoOpListener() {
            @Override
            public void onStart() {
                splashAd.show(SplashScreen.this);
            }

            @Override
            public void onRetry() {
                openHome(true);
            }

            @Override
            public void onMessage(String message) {
                openHome(false);
            }

            @Override
            public void onResult(CountedLabel result) {
                openHome(false);
            }
        });
        splashAd.preload();
    }

    /** After the splash ad closed (shown) or failed. */
    private void openHome(boolean shown) {
        if (leaving) {
            return;
        }
        leaving = true;
        if (shown) {
            service.onSplashAdFinished(null);
        } else {
            service.onSplashAdFailed(null);
        }
        service.restoreStatusBar(this);
        if (!AppPrefs.getInstance().getBooleanPref()) {
            AppInitializer3.getInstance().ensureStarted();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** The mode flag changed (AppPrefs.setEnabledAndNotify): the splash ad reloads when the mode shows ads. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onModeChanged(BooleanFlag flag) {
        EventBus.getDefault().removeStickyEvent(flag);
        if (splashAd != null) {
            splashAd.promptUserAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (splashAd != null) {
            splashAd.destroy();
        }
        showing = false;
    }
}
