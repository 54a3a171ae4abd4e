/*
 * Binds an ad view by loading the first string in the binder's tag list as an image address into
 * the held ImageView, using Universal Image Loader's shared instance and the common image config.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageLoadCallback extends BaseScalableView {
    private ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindData(AdViewBinder<?> viewBinder) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no view was given or the tag list is null or empty. Entries after the
        // first are ignored.
        if (imageView != null) {
            List<String> tagList = viewBinder.getTagList();
            if (tagList != null && !tagList.isEmpty()) {
                String firstBg = tagList.get(0);
                ImageLoader.getInstance().displayImage(firstBg, imageView, ImageCacheLoader.getImageConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046437L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
