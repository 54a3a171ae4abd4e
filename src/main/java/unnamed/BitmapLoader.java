/*
 * Contract for producing a Bitmap from ImageLoadOptions, which may fail with IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapLoader {
    Bitmap load(ImageLoadOptions opts) throws IOException;
}
