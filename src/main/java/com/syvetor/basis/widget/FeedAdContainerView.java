/*
 * Hosts ad views laid over a page. An ad container is moved into this layer, after being detached
 * from any other parent, then shown or hidden and placed at x/y coordinates, either jumping there
 * or animating.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The layer over a web page where the page places its feed ads, each at the position it asks for. */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int width, ViewGroup adContainer) {
        // Already a child here, so re-adding would throw; the call does nothing and keeps the
        // current width.
        if (adContainer.getParent() == this) {
            return;
        }
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        // A width of 0 or less means fill the layer's width, and the height always wraps the ad.
        addView(adContainer, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdVisibility(ViewGroup adContainer, boolean visible) {
        // INVISIBLE rather than GONE keeps the ad's layout slot, so its position stays valid while
        // it is hidden.
        adContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void updateAdPosition(ViewGroup adContainer, int x, int y, boolean visible, boolean animation) {
        setAdVisibility(adContainer, visible);
        if (animation) {
            adContainer.animate().x(x).y(y).start();
        } else {
            adContainer.setX(x);
            adContainer.setY(y);
        }
    }
}
