package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 图片加载回调
 *
 */
public interface BitmapLoadListener {

    /**
     * 图片加载完成
     *
     * @param loadedBitmap 加载后的Bitmap
     * @param loadedFrom   图片加载类型：从内存加载从硬盘加载
     */
    void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
