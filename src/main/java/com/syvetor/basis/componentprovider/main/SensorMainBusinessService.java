package com.syvetor.basis.componentprovider.main;

import android.content.Context;

import org.json.JSONObject;

/** Base of the app's business service: the hooks a module may extend, empty by default. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onSplashAdFinished(JSONObject json) {
    }

    @Override
    public void onSettingsLoaded(JSONObject json) {
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onPageStop() {
    }

    @Override
    public void runOrQueueInit() {
    }
}
