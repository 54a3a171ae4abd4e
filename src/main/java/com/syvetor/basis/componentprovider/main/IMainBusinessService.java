/*
 * Contract of the app module's business service, which other modules fetch from ARouter as an
 * IProvider and call only through this interface. It hands out the shared config, a result
 * callback and the debug model. It also takes in the splash, settings, lifecycle and startup
 * events that those modules report, mostly as an activity or a JSON object.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdConfig2;
import unnamed.AdEventListener;
import unnamed.JsonCallback2;
import unnamed.ResultCallback6;

/** The app module's business service, reached through ARouter at /main_business/service/main. */
public interface IMainBusinessService extends IProvider {

    /**
     * routeToTarget returns nothing; the page fragment it chooses reaches the caller through this
     * callback.
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    JsonCallback2 getSharedConfig();

    ResultCallback6<Boolean> getResultCallback();

    DebugModel getDebugModel();

    boolean isShortcutActivityOpen();

    boolean isAgreementRequired(String key);

    void runWhenReady(Activity activity, Runnable runnable);

    void releaseResources(Activity activity);

    void postStartupOnce(Activity activity);

    void captureIntentUrl(Activity activity, Intent intent);

    void routeToTarget(Activity activity, AdConfig2 config, FragmentCallback callback);

    void requestPermissionThen(AdEventListener listener);

    /**
     * SensorMainBusinessService gives onSplashAdFinished an empty body but not onSplashAdFailed,
     * so every concrete service has to implement the failure hook itself.
     */
    void onSplashAdFailed(JSONObject json);

    void onSplashAdFinished(JSONObject json);

    void applyUserGroup(JSONObject json);

    void onSettingsLoaded(JSONObject json);

    void onAppResumed();

    void onPageStop();

    void markFlag();

    void onBackgrounded(Activity activity);

    void applyFullscreenStyle(Activity activity);

    void restoreStatusBar(Activity activity);

    void onHomeShown();

    void runOrQueueInit();
}
