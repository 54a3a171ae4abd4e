/*
 * A FrameLayout that fulfils the AdRequest interface by switching the platform's nested scrolling
 * on or off.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdRequest;

/** The app's pull-to-refresh layout around a page's content. */
public class VipgiftRefreshLayout extends FrameLayout implements AdRequest {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AdRequest setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        // Returns this so callers can chain further AdRequest calls.
        return this;
    }
}
