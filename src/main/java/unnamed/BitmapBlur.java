/*
 * Blurs a bitmap with the stackblur library's NativeBlurProcess, creating a new processor on each
 * call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BitmapBlur {

    /**
     * 使用 NativeBlurProcess 模糊图片
     */
    public static Bitmap blur2(Bitmap sentBitmap, int radius) {
        return new NativeBlurProcess().blur(sentBitmap, radius);
    }

}
