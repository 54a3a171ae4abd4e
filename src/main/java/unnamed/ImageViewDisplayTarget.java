/*
 * Adapts an ImageView to the image loader's ViewAware so the loader can size, scale and fill it.
 * Width and height come from the superclass first. When that reports zero or less, the ImageView's
 * private max width or height field is read by reflection, and 0 is returned if neither gives a
 * usable value. The scale type follows the live ImageView, and animated drawables are started
 * after being set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import java.lang.reflect.Field;

public class ImageViewDisplayTarget extends ViewAware {

    public ImageViewDisplayTarget(ImageView imageView) {
        super(imageView);
    }

    public ImageViewDisplayTarget(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            // viewRef.get() can be null once the view is gone; the fallback is then skipped and
            // the non-positive value is returned.
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readMaxDimension(imageView, "mMaxWidth"); // Check maxWidth parameter
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readMaxDimension(imageView, "mMaxHeight"); // Check maxHeight parameter
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    /**
     * Accepts only values strictly between 0 and Integer.MAX_VALUE. A missing field, a failed
     * access or a value outside that range leaves 0, and any exception is passed to
     * Logger2.logThrowable.
     */
    private static int readMaxDimension(Object imageView, String fieldName) {
        int result = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(imageView);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                result = fieldValue;
            }
        } catch (Exception ex) {
            Logger2.logThrowable(ex);
        }
        return result;
    }

    @Override
    public void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
        final ImageView iv = (ImageView) view;
        iv.setImageDrawable(drawable);
        // Only an AnimationDrawable is started here; any other drawable is just set.
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable anim = (AnimationDrawable)drawable;
            anim.start();
        }
    }
}
