/*
 * Shows a loaded bitmap with rounded corners. When loading completes, it checks that the target
 * wraps an ImageView. It then sets a RoundedDrawable built from the bitmap, the corner radius, and
 * the border width, which is used as an inset. The drawable paints the bitmap through a clamped
 * shader. On every bounds change it rebuilds the shader matrix so the inset bitmap area stretches
 * to fill the inset view area.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays a loaded bitmap with rounded corners by wrapping it in a {@link RoundedDrawable}.
 * Only targets that wrap an ImageView are supported.
 */
public class RoundedBitmapDisplayer implements BitmapLoadListener {

    /**
     * The inner class is implement rounded displaying
     */
    public static class RoundedDrawable extends Drawable {

        public final float radius;
        public final int inset;

        public final RectF bitmapRect;
        /**
         * Filled in onBoundsChange and empty until bounds are first set, so drawing before then
         * paints nothing.
         */
        public final RectF insetBounds = new RectF();

        public final Paint paint;
        public final BitmapShader shader;

        public RoundedDrawable(Bitmap bitmap, int radius, int inset) {
            this.radius = radius;
            this.inset = inset;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source rectangle trimmed by the inset on every side; for a 100x80 bitmap with inset
            // 5 it is (5,5)-(95,75).
            bitmapRect = new RectF(inset, inset, bitmap.getWidth() - inset, bitmap.getHeight() - inset);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            insetBounds.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
            Matrix transform = new Matrix();
            // FILL scales each axis on its own, so aspect ratio is not kept. For example, mapping
            // (5,5)-(95,75) onto a 200x200 view inset by 5 scales x by 190/90 and y by 190/70.
            transform.setRectToRect(bitmapRect, insetBounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(transform);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(insetBounds, radius, radius, paint);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the rounded rectangle are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }

    public final int cornerRadius;
    public final int borderWidth;

    /**
     * @param cornerRadius Rounded corner radius (in pixels)
     */
    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    /**
     * @param cornerRadius Rounded corner radius (in pixels)
     * @param borderWidth  Border width (in pixels)
     */
    public RoundedBitmapDisplayer(int cornerRadius, int borderWidth) {
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom from) {
        // Any target that is not an ImageViewDisplayTarget is rejected with an exception rather
        // than silently skipped.
        if (!(imageAware instanceof ImageViewDisplayTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, borderWidth));
    }
}
