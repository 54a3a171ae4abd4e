/*
 * Maps animation progress through a curve that rises linearly, then eases off exponentially,
 * scaled so that input 1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SmoothExpoInterpolator implements Interpolator {
    private static final float scale = 8.0f;
    private static final float inverseNormFactor = (1.0f / easeCurve(1.0f));
    private static final float offset = (1.0f - (inverseNormFactor * easeCurve(1.0f)));

    private static float easeCurve(float f) {
        float f2 = scale * f;
        // Both branches give 0.36787945 at f2 = 1, so the curve is continuous; the second
        // approaches 1.0 as f2 grows.
        return f2 < 1.0f ? f2 - (1.0f - ((float) Math.exp((double) (-f2)))) : ((1.0f - ((float) Math.exp((double) (1.0f - f2)))) * 0.63212055f) + 0.36787945f;
    }

    @Override
    public float getInterpolation(float f) {
        float easeCurve = easeCurve(f) * inverseNormFactor;
        // Input 0 stays 0, because offset is added only to positive values.
        return easeCurve > 0.0f ? easeCurve + offset : easeCurve;
    }
}
