/*
 * Base for native ad views that adds close handling on top of NativeBannerView: after the
 * superclass binds ad data, it shows the close button and wires its click to a handler. The
 * handler detaches the banner container, and also its parent when the parent's class name equals
 * one of four decoded names. It then tells the binder's ad listener the ad closed and reports the
 * click to Sensors Data. Subclasses supply the close button through getCloseButton.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends NativeBannerView {

    public BaseNativeAdView(@NonNull Context context, @Nullable ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Failures while removing views are swallowed, so the listener notification and the click
     * report still run.
     */
    @SensorsDataInstrumented
    private void handleCloseClick(AdViewBinder nativeAdViewHolder, View v) {
        long start = System.currentTimeMillis();
        // A null parent, such as a container that was never attached, skips the class-name check
        // entirely.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                String name = parent.getClass().getName();
                // 父容器属于特定类型时连同父容器一起移除
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                    // Taking out the parent also takes out the container inside it; the removal of
                    // the container below still runs.
                    ViewUtils2.removeFromParent(parent);
                }
            } catch (Exception e) {

            }
        }
        try {
            ViewUtils2.removeFromParent(bannerContainer);
        } catch (Exception e) {

        }
        // A null listener only skips the close notification; the click is still reported.
        AdEventListener3 adListener = nativeAdViewHolder.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        // Manual click report to Sensors Data, made after the views are removed and the listener
        // is told.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(AdViewBinder<?> nativeAdViewHolder) {
        long start = System.currentTimeMillis();

        // The superclass binding runs first; only then is the close button looked up and wired.
        super.setNativeDate(nativeAdViewHolder);
        View closeButton = getCloseButton();
        // With a null binder, or no close button in the layout, the button keeps its visibility
        // and gets no click listener.
        if (nativeAdViewHolder != null && closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(v -> {
                handleCloseClick(nativeAdViewHolder, v);
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046439L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
