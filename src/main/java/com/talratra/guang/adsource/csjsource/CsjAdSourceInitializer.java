/*
 * When androidx.startup runs this initializer, it registers the CSJ ad source with
 * AdSourceManager. create fills a ReflectTarget with the TtAdInitializer class, that initializer's
 * position key and the CSJ loader factory class, then registers it. dependencies returns an empty
 * list, so startup does not order this initializer after any other one.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.CsjAdLoaderFactory;
import unnamed.ReflectTarget;
import unnamed.TtAdInitializer;

/**
 * Registers the CSJ ad source and its loader factory at start, as KuaishouAdSourceInitializer does for Kuaishou.
 */
public class CsjAdSourceInitializer implements Initializer<Boolean> {

    private ReflectTarget newAdSourceInfo() {
        ReflectTarget info = new ReflectTarget();
        // A TtAdInitializer is created here only to read its position key for the label.
        info.label = new TtAdInitializer().getPositionKey();
        info.type = TtAdInitializer.class;
        info.ownerClass = CsjAdLoaderFactory.class;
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
