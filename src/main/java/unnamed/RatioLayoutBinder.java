/*
 * Before the inherited binding runs, pushes the inherited scale into the container as its aspect
 * ratio, but only when the scale is positive and the container is a RatioLayout. Otherwise binding
 * proceeds with the container unchanged.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutBinder extends BannerImageLoader {
    public RatioLayoutBinder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindData(AdViewBinder<?> adViewBinder) {
        long startTime = System.currentTimeMillis();
        float f = this.scale;
        if (f > 0.0f && (this.container instanceof RatioLayout)) {
            ((RatioLayout) this.container).setRatio(f);
        }
        super.bindData(adViewBinder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
