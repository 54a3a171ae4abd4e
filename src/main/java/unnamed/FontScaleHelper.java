/*
 * Keeps a process-wide singleton that clamps the app font scale to one of two values. The first
 * call that takes Resources reads the system scale, picks 1.0 for scales up to 1.29 and 1.3 above
 * that, and caches it along with a two-decimal copy. getScaledResources and getDefaultResources
 * then write that scale or 1.0 into the given Resources' configuration, and resetWebTextZoom pins
 * a WebView's text zoom to 100 percent.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleHelper {

    private float appliedScale = -1;

    private float systemFontScale = -1;

    private Double roundedScale;

    /**
     * Runs only once: after roundedScale is set, later calls return at once, so a system scale
     * change after the first call is not picked up.
     */
    private void ensureScaleComputed(Resources res) {
        if (roundedScale != null) {
            return;
        }
        if (systemFontScale == -1) {
            systemFontScale = res.getConfiguration().fontScale;
            if (appliedScale == -1) {
                // Example: a system scale of 1.15 maps to 1.0, and 1.5 maps to 1.3.
                appliedScale = (systemFontScale <= 1.29) ? 1.0f : 1.3f;
                double rounded = (double) appliedScale;
                BigDecimal bd = new BigDecimal(rounded);
                roundedScale = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    public static class Holder {
        private static final FontScaleHelper INSTANCE = new FontScaleHelper();

        private Holder() {
        }

        public static FontScaleHelper getInstance() {
            return INSTANCE;
        }
    }

    private FontScaleHelper() {
    }

    public static FontScaleHelper getInstance() {
        return Holder.getInstance();
    }

    public Resources getScaledResources(Resources originalResources) {
        ensureScaleComputed(originalResources);
        return applyFontScale(originalResources, appliedScale);
    }

    public Resources getDefaultResources(Resources originalResources) {
        return applyFontScale(originalResources, 1.0f);
    }

    public void resetWebTextZoom(WebView wv, String url) {
        WebSettings webSettings = wv.getSettings();
        webSettings.setTextZoom(100);
    }

    public double getRoundedScale(Resources context) {
        ensureScaleComputed(context);
        return roundedScale;
    }

    public Resources applyFontScale(Resources originalResources, float fontScale) {
        Resources tempResources = originalResources;
        // Returns the same Resources instance it was given; when the scale already matches,
        // nothing is updated.
        if (originalResources.getConfiguration().fontScale != fontScale) {
            Configuration config = originalResources.getConfiguration();
            config.fontScale = fontScale;
            DisplayMetrics dm = originalResources.getDisplayMetrics();
            tempResources.updateConfiguration(config, dm);
        }
        return tempResources;
    }
}
