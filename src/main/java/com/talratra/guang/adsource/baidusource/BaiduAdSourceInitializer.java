/*
 * When androidx.startup runs this initializer, it registers the Baidu ad source with
 * AdSourceManager. create builds a ReflectTarget that names the Baidu SDK initializer class, its
 * position key and a loader factory class, then hands it over. dependencies is empty, so startup
 * does not order this initializer after any other one.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory6;
import unnamed.ReflectTarget;
import unnamed.BaiduSdkInitializer;

/**
 * Registers the Baidu ad source at start, as KuaishouAdSourceInitializer does for Kuaishou.
 */
public class BaiduAdSourceInitializer implements Initializer<Boolean> {

    private ReflectTarget newAdSourceInfo() {
        ReflectTarget info = new ReflectTarget();
        // A BaiduSdkInitializer is created here only to read its position key for the label.
        info.label = new BaiduSdkInitializer().getPositionKey();
        info.type = BaiduSdkInitializer.class;
        info.ownerClass = AdLoaderFactory6.class;
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceManager.registerConfig(newAdSourceInfo());
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
