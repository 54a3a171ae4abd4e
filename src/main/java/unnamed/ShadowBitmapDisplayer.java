/*
 * Image Loader displayer that draws bitmaps with rounded corners and a dark elliptical vignette.
 * onLoadComplete accepts only ImageViewDisplayTarget targets, wraps the bitmap in
 * ShadowBitmapDrawable, and throws for any other target. The drawable rebuilds its shader each
 * time its bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ShadowBitmapDisplayer extends RoundedBitmapDisplayer {

    public ShadowBitmapDisplayer(int cornerRadius, int borderWidth) {
        super(cornerRadius, borderWidth);
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware fails with IllegalArgumentException instead of being skipped.
        if (imageAware instanceof ImageViewDisplayTarget) {
            imageAware.setImageDrawable(new ShadowBitmapDrawable(bitmap, cornerRadius, borderWidth));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap " + "ImageView. ImageViewAware is expected.");
        }
    }

    public static class ShadowBitmapDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

        public ShadowBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // The superclass call must come first, because insetBounds, shader and paint are read
            // below.
            super.onBoundsChange(bounds);

            float centerHeight = 0.7f;
            float shadowHeight = 0.7f;

            // The gradient is clear from the centre out to 70% of its radius, then fades to black
            // with alpha 0x7f at the rim. For 200x200 inset bounds at the origin, the centre is
            // (100, 142.86) and the radius is 130.
            RadialGradient shadowGradient = new RadialGradient(insetBounds.centerX(), insetBounds.centerY() * 1.0f / shadowHeight, insetBounds.centerX() * 1.3f, new int[]{0, 0, 0x7f000000}, new float[]{0.0f, centerHeight, 1f}, Shader.TileMode.CLAMP);

            Matrix shaderMatrix = new Matrix();
            // Scaling y by 0.7 moves the centre to (100, 100) and squashes the circle into an
            // ellipse with a 130 horizontal radius and a 91 vertical radius.
            shaderMatrix.setScale(1, shadowHeight);

            shadowGradient.setLocalMatrix(shaderMatrix);
            // SRC_OVER draws the shadow gradient on top of the rounded bitmap shader.
            paint.setShader(new ComposeShader(shader, shadowGradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
