/*
 * Android Interpolator with an elastic ease-out curve. At t=0 the sine term is sin(-π/2), giving
 * output 0, and its oscillations die out toward 1 as 2^(-10t) shrinks.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float period;

    public ElasticInterpolator(float t) {
        period = t;
    }

    @Override
    public float getInterpolation(float t) {
        double pow = Math.pow(2.0, -10.0F * t);
        return (float) (pow * Math.sin((t - period / 4.0F) * 6.283185307179586 / period) + 1.0);
    }
}
