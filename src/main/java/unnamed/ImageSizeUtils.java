/*
 * Computes how far to shrink an image of a given Size to suit a target Size under a ViewScaleType.
 * It gives either a float scale or an integer sample divisor, and the divisor is then raised until
 * the decoded dimensions fit maxBitmapSize. That cap is read once from OpenGL when the class
 * loads. computeMinSampleSize returns the smallest divisor that meets the cap alone, and
 * resolveTargetSize builds a target that falls back to the image's own dimensions per side.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageSizeUtils {

    private static final int MIN_TEXTURE_SIZE = 2048;
    private static Size maxBitmapSize;

    private ImageSizeUtils() {
    }
    // Static initialization block for setting max texture size
    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // A reported size below 2048, such as 0, is raised to 2048. The cap is square, so a
        // reported 4096 gives a 4096x4096 limit.
        int allocatedSize = Math.max(maxTextureSize[0], MIN_TEXTURE_SIZE);
        maxBitmapSize = new Size(allocatedSize, allocatedSize);
    }

    public static float computeImageScale(Size imageSize, Size targetSize, ViewScaleType viewScaleType, boolean stretchLargeImages) {
        int imageWidth = imageSize.getWidth();
        int imageHeight = imageSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        float widthRatio = (float) imageWidth / (float) targetWidth;
        float heightRatio = (float) imageHeight / (float) targetHeight;
        int minimizedRatio2 = (int)(imageHeight / widthRatio);
        int minimizedRatio1 = (int)(imageWidth / heightRatio);
        // Keeps the aspect ratio. FIT_INSIDE scales by the larger of the two ratios, CROP by the
        // smaller, and any other type by the height ratio. For example, 400x200 into 100x100 with
        // FIT_INSIDE gives ratios 4 and 2, so the target becomes 100x50 and the result is 100/400
        // = 0.25.
        if ((viewScaleType != ViewScaleType.FIT_INSIDE || widthRatio < heightRatio) && (viewScaleType != ViewScaleType.CROP || widthRatio >= heightRatio)) {
            targetWidth = minimizedRatio1;
        } else {
            targetHeight = minimizedRatio2;
        }
        // Without stretchLargeImages, the scale is returned only when both derived sides are
        // smaller than the image. With it, any change on both sides counts, so enlarging is
        // allowed too. Otherwise the result is 1.
        boolean stretched = !stretchLargeImages && targetWidth < imageWidth && targetHeight < imageHeight || stretchLargeImages && targetWidth != imageWidth && targetHeight != imageHeight;
        return stretched ? (float) targetWidth / (float) imageWidth : 1.0F;
    }
    // Fits the sample size to the maximum allowed size
    private static int fitSampleSize(int width, int height, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();

        // Callers pass a divisor of at least 1. For example, 10000x3000 with a 4096 cap goes 1, 2,
        // 4 when doubling and 1, 2, 3 otherwise.
        while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
            if (powerOf2Scale) {
                sampleSize *= 2;
                continue;
            }
            sampleSize++;
        }

        return sampleSize;
    }

    public static int computeImageSampleSize(Size imageSize, Size targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int imageWidth = imageSize.getWidth();
        int imageHeight = imageSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        int halfWidth, halfHeight;

        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    halfWidth = imageWidth / 2;
                    halfHeight = imageHeight / 2;

                    // Doubles while either half-dimension still exceeds the target. For 1000x800
                    // into 200x200 the halves go 500x400, 250x200, 125x100, giving 4; the other
                    // branch gives max(5, 4) = 5.
                    while (halfWidth / scale > targetWidth || halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(imageWidth / targetWidth, imageHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    halfWidth = imageWidth / 2;
                    halfHeight = imageHeight / 2;

                    // Stops once either side fits, so the image still covers the target. The same
                    // 1000x800 gives 2 here, and min(5, 4) = 4 without powers of two.
                    while (halfWidth / scale > targetWidth && halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(imageWidth / targetWidth, imageHeight / targetHeight);
                }
                break;
        }

        // Integer division yields 0 when the image is smaller than the target, and other scale
        // types keep 1. The clamp keeps the divisor in fitSampleSize positive.
        scale = scale >= 1 ? scale : 1;

        return fitSampleSize(imageWidth, imageHeight, scale, powerOf2Scale);
    }

    public static int computeMinSampleSize(Size imageSize) {
        int imageWidth = imageSize.getWidth();
        int imageHeight = imageSize.getHeight();

        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();

        // Ceiling division: 5000x1000 with a 2048 cap gives 3 and 1, so the result is 3, which
        // need not be a power of two.
        int widthScale = (int) Math.ceil((float) imageWidth / (float) maxWidth);
        int heightScale = (int) Math.ceil((float) imageHeight / (float) maxHeight);

        return Math.max(widthScale, heightScale);
    }

    public static Size resolveTargetSize(ImageAware imageAware, Size imageSize) {
        int width = imageAware.getWidth();
        if (width <= 0) {
            width = imageSize.getWidth();
        }

        int height = imageAware.getHeight();
        if (height <= 0) {
            height = imageSize.getHeight();
        }

        return new Size(width, height);
    }

}
