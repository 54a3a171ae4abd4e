/*
 * A loading dialog built on the network_loading_v2 layout. When setImageUrl has given a non-empty
 * URL, Universal Image Loader loads that image into the layout's image view using the app's image
 * options; otherwise the layout shows as it is.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvetor.basis.R;

import unnamed.ImageCacheLoader;

/** The web pages' loading dialog (JsBridgeApi): a spinner, or the image the page names by URL. */
public class LoadingV2Dialog extends AnimationDialog {

    private String imageUrl;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.network_loading_v2;
    }

    @Override
    public void setupViews() {
        // The URL is read only when setupViews runs from onCreate, so it has to be set before the
        // dialog is first shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, (ImageView) findViewById(R.id.network_loading_image),
                    ImageCacheLoader.getImageConfig());
        }
    }
}
