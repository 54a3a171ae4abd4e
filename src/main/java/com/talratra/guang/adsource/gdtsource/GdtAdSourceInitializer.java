/*
 * When androidx.startup runs this initializer, it registers the GDT ad source with
 * AdSourceManager. create builds a ReflectTarget that names the GdtSdkProvider class, its position
 * key and a loader factory class, then hands it over. dependencies is empty, so startup does not
 * order this initializer after any other one.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory9;
import unnamed.ReflectTarget;
import unnamed.GdtSdkProvider;

/**
 * Registers the GDT ad source at start, as KuaishouAdSourceInitializer does for Kuaishou.
 */
public class GdtAdSourceInitializer implements Initializer<Boolean> {

    private ReflectTarget newAdSourceInfo() {
        ReflectTarget info = new ReflectTarget();
        // A GdtSdkProvider is created here only to read its position key for the label.
        info.label = new GdtSdkProvider().getPositionKey();
        info.type = GdtSdkProvider.class;
        info.ownerClass = AdLoaderFactory9.class;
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
