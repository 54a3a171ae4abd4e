/*
 * Registers one ad source with AdSourceManager at app startup through the androidx.startup
 * Initializer contract. create delegates to registerAdSource. That method uses newAdSourceInfo to
 * build a ReflectTarget pairing KuaishouAdInitializer as the type with DefaultAdLoaderProvider as
 * the owner class, plus a decoded label and name, and hands it to AdSourceManager.registerConfig.
 * The returned Boolean.TRUE becomes the initializer's result object. dependencies returns an empty
 * list, so the startup library does not order this initializer after any other.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderProvider;
import unnamed.KuaishouAdInitializer;
import unnamed.ReflectTarget;
import unnamed.StringDecoder;

/**
 * 初始化快手平台，注册类型
 */
public class KuaishouAdSourceInitializer implements Initializer {
    /**
     * Builds a fresh ReflectTarget on each call; label and name come from StringDecoder, while
     * type and ownerClass are fixed class literals.
     */
    private ReflectTarget newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectTarget info = new ReflectTarget();
        info.label = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.type = KuaishouAdInitializer.class;
        info.ownerClass = DefaultAdLoaderProvider.class;
        info.name = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046667L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The Boolean from registerAdSource is the value androidx.startup keeps as this
        // initializer's result; it is always TRUE because registerAdSource has no failure path
        // that returns anything else.
        Boolean b = registerAdSource(context);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046667L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // No dependencies
        List list = Collections.emptyList();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046667L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration runs on every call, so calling registerAdSource twice passes two separate
        // ReflectTarget objects to AdSourceManager.
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean b = Boolean.TRUE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046667L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
