package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {

    /**
     * Blend {@code color1} towards {@code color2} by the given ratio.
     *
     * @param ratio clamped to [0, 1]. 0.0 will return {@code color1},
     *              1.0 will return {@code color2}.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2,
                                  float ratio) {
        float fraction = MathUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha) * fraction) + alpha;
        int red = Color.red(color1);
        int r = (int) ((Color.red(color2) - red) * fraction) + red;
        int green = Color.green(color1);
        int g = (int) ((Color.green(color2) - green) * fraction) + green;
        int blue = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue) * fraction) + blue);
    }

    /**
     * Format a color with the decoded pattern.
     *
     * @param color The color to format.
     */
    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * Set the alpha channel of {@code color} to {@code alpha} (0.0 - 1.0).
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        return withAlphaFactor(color, alpha, true);
    }

    /**
     * Scale the alpha channel of {@code color} by {@code alphaFactor};
     * with {@code limitAlpha} set, full opacity is scaled instead.
     */
    public static int withAlphaFactor(@ColorInt int color, float alphaFactor,
                                      boolean limitAlpha) {
        int alpha = color >> 24;
        if (!limitAlpha) {
            alpha = alpha & 0xff;
        } else {
            alpha = 255;
        }
        return (color & 0xffffff) | ((int) (alpha * alphaFactor)) << 24;
    }
}
