package unnamed;

/**
 * Binds an ad's image material into a template (set by NativeBannerView.setEventListener);
 * the scale is the width/height ratio the image is fitted to.
 */
public interface NativeEventListener {

    void setScale(float scale);

    void bindData(AdViewBinder<?> data);
}
