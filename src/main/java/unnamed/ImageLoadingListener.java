package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片异步加载任务监听器
 */
public interface ImageLoadingListener {

    /**
     * 图片开始加载时回调
     *
     * @param imageUri      加载图片的URI地址
     * @param view          显示图片的view对象
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * 图片加载失败时回调
     *
     * @param imageUri      加载图片的URI地址
     * @param view          显示图片的view对象
     * @param failReason    加载失败的原因
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /**
     * 图片加载成功时回调
     *
     * @param imageUri      加载图片的URI地址
     * @param view          显示图片的view对象
     * @param loadedImage   加载完的Bitmap对象
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * 图片加载被取消时回调
     *
     * @param imageUri      加载图片的URI地址
     * @param view          显示图片的view对象
     */
    void onLoadingCancelled(String imageUri, View view);
}
