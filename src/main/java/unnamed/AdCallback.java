package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A rendered native-ad template: its views, its video controls and the binding of an ad to it.
 * NativeBannerView is the base of the SDK's own templates; NativeAdViewWrapper wraps one.
 */
public interface AdCallback {

    View getAdView();

    ImageView getIconView();

    @NonNull
    View getCtaView();

    TextView getTitleView();

    ViewGroup getBannerContainer();

    Context getContext();

    TextView getDescView();

    <T extends ViewGroup> T getContainer();

    default TextView getPriceView() {
        return null;
    }

    ImageView getImageView();

    ImageView getLogoView();

    default void setVideoMuted(boolean muted) {
    }

    default void setVideoControlsVisible(boolean visible) {
    }

    default void setVideoPlaying(boolean playing) {
    }

    default int getVideoDuration() {
        return 0;
    }

    void setNativeDate(AdViewBinder<?> data);

    default void setAutoPlay(boolean autoPlay) {
    }

    default void setClickable(boolean clickable) {
    }

    default void setShowAdLabel(boolean showAdLabel) {
    }
}
