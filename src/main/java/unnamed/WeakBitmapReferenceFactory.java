package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 弱引用 Bitmap 缓存工厂。
 * 创建 {@link WeakReference} 引用的 Bitmap 缓存项。
 */
public class WeakBitmapReferenceFactory extends ReferenceBitmapCache {

    /**
     * 创建弱引用引用对象。
     *
     * @param bitmap 原始 Bitmap
     * @return 弱引用的 {@link WeakReference}
     */
    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }
}
