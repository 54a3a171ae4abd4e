package com.syvetor.syhsdk.router.render;

import android.view.ViewGroup;

import unnamed.BannerImageLoader;

/** The banner image binder of the configurable banner layouts (BannerWrapper): fits the image to its container. */
public class AdvancedBannerRender extends BannerImageLoader {

    public AdvancedBannerRender(ViewGroup container) {
        super(container);
    }
}
