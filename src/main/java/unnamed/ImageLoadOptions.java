/*
 * Bundles what one image load needs: source URI, cache key, target Size, scale types, downloader
 * and a separate copy of the decode settings. The constructor takes the image scale type, the
 * downloader extra and the EXIF flag from a DisplayImageOptions. It also copies that object's
 * BitmapFactory.Options field by field. All fields are final and there are no setters, so the
 * getters return whatever the constructor stored.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Can hold info for proper image loading, processing and displaying.
 */
public class ImageLoadOptions {
    private final String uri;
    private final String cacheKey;
    private final String extra;
    /**
     * Holds the targetSize argument and is exposed through getDisplayer.
     */
    private final Size displayer;
    private final ImageScaleType imageScaleType;

    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    /**
     * Object handed to the downloader, taken from DisplayImageOptions.getExtraForDownloader.
     */
    private final Object extraData;
    private final boolean considerExif;
    private final BitmapFactory.Options decodingOptions;

    /**
     * options is dereferenced four times, so it must be non-null. The other arguments are stored
     * as given, without checks.
     */
    public ImageLoadOptions(String uri, String cacheKey, String extra, Size targetSize, ViewScaleType viewScaleType,
                            ImageDownloader downloader, DisplayImageOptions options) {
        this.uri = uri;
        this.cacheKey = cacheKey;
        this.extra = extra;
        this.displayer = targetSize;
        this.imageScaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraData = options.getExtraForDownloader();
        this.considerExif = options.isConsiderExifParams();

        // A fresh Options object is filled instead of keeping the caller's. Reference fields such
        // as inTempStorage and inBitmap still point at the same array or bitmap as the source.
        this.decodingOptions = new BitmapFactory.Options();
        copyDecodingOptions(options.getDecodingOptions(), decodingOptions);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyPreferQualityOption(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    /**
     * Copies the decode fields that exist on every API level first, then the newer ones only when
     * the running SDK defines them.
     */
    private void copyDecodingOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inDensity = srcOptions.inDensity;
        targetOptions.inDither = srcOptions.inDither;
        targetOptions.inInputShareable = srcOptions.inInputShareable;
        targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        targetOptions.inPurgeable = srcOptions.inPurgeable;
        targetOptions.inSampleSize = srcOptions.inSampleSize;
        targetOptions.inScaled = srcOptions.inScaled;
        targetOptions.inScreenDensity = srcOptions.inScreenDensity;
        targetOptions.inTargetDensity = srcOptions.inTargetDensity;
        targetOptions.inTempStorage = srcOptions.inTempStorage;

        // SDK 10 is GINGERBREAD_MR1 and 11 is HONEYCOMB, matching the TargetApi annotations on the
        // two helpers. Their fields are therefore only touched on versions that have them.
        if (Build.VERSION.SDK_INT >= 10) {
            copyPreferQualityOption(srcOptions, targetOptions);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            copyBitmapOptionsApi11(srcOptions, targetOptions);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyBitmapOptionsApi11(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inBitmap = srcOptions.inBitmap;
        targetOptions.inMutable = srcOptions.inMutable;
    }

    public Size getDisplayer() {
        return displayer;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getUri() {
        return uri;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Returns the internal copy itself, so a caller that changes it changes what this object
     * holds.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public Object getExtraData() {
        return extraData;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public boolean isConsiderExif() {
        return considerExif;
    }

    public String getExtra() {
        return extra;
    }
}
