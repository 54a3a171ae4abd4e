package com.syvetor.main;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The Application that the manifest names: starts the app's parts before the first activity. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
