// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    /** Ready once init has run with a config; before that getLoadManager() is null. */
    public static boolean init(Context context, SdkConfig config) {
        if (config == null) return false;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() { return loadManager; }
    public static void setPersonalRecommend(boolean on) { }
}
