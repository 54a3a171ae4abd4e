// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
