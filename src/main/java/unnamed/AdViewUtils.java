package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Ties an ad view to its container: the ad is destroyed when the container leaves the window
 * (GdtBannerAd), or when the user closes it with the close mark (ExpressAdWrapper).
 */
public class AdViewUtils {

    /** The view is in the container; when the container leaves the window, onDestroy runs once. */
    public static void addViewSafely(ViewGroup container, View adView, Runnable onDestroy) {
        if (container == null || adView == null) {
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (onDestroy != null) {
                    onDestroy.run();
                }
            }
        });
    }

    /** Puts a close mark on the ad's wrapper; a tap removes the wrapper and runs onClose. */
    public static void attachCloseAction(ViewGroup wrapper, View adView, Runnable onClose) {
        if (wrapper == null) {
            return;
        }
        TextView close = new TextView(wrapper.getContext());
        close.setText("×");
        close.setPadding(16, 4, 16, 4);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        wrapper.addView(close, lp);
        close.setOnClickListener(v -> {
            if (wrapper.getParent() instanceof ViewGroup) {
                ((ViewGroup) wrapper.getParent()).removeView(wrapper);
            }
            if (onClose != null) {
                onClose.run();
            }
        });
    }
}
