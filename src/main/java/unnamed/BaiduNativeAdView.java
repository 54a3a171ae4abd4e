/*
 * Adapts a Baidu NativeResponse to AdViewBinder: it supplies the ad's text, icon and image fields,
 * lazily builds one XNativeView for display, and registers click views so that Baidu exposure and
 * click callbacks reach postAdShown and postAdClicked. The context given to the constructor must
 * be non-null before getAdView can build the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdView extends AdViewBinder<NativeResponse> {

    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAdView(Context context, NativeResponse baiduAdView, AdEventListener3 adEventListener) {
        super(baiduAdView, adEventListener);
        setContext(context);
    }

    @Override
    public void prepareView(final @NonNull ViewGroup adParent, final @NonNull View clickView) {
        // getDeclaredMethod only sees methods declared directly on AdViewBinder, not inherited
        // ones; when the lookup succeeds nothing is registered here.
        boolean found = false;
        // Older base versions lack the list-based registration, so register the single view here
        try {
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The single clickView is wrapped in a one-element list so the list-based registration can
        // be reused.
        if (!found) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerClickViews(adParent, clickViews);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        // Without a context no view can be created, so callers receive null.
        if (context == null) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is built and rendered once and then reused, so a later setContext call does not
        // affect an already created view.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adView);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getBrandName() {
        // Ads that isTemplate reports as templates get the download label; all others get the
        // detail label.
        return AppBootstrap.getApplication().getResources().getString(isTemplate() ? R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail);
    }


    @Override
    public String getIconUrl() {
        return adView.getIconUrl();
    }

    @Override
    public String getTitleText() {
        return adView.getBrandName();
    }

    @Override
    public String getAdTitle() {
        return adView.getTitle();
    }

    @Override
    public String getAdVersion() {
        return adView.getBaiduLogoUrl();
    }

    @Override
    public int getDrawableRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getClickUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isTemplate() {
        // An action type of 2 marks the ad as a template here; any other value does not.
        return adView.getAdActionType() == 2;
    }

    @Override
    public void refreshAd() {
        // Nothing to do for this ad source
    }

    @Override
    public List<String> getTagList() {
        // The list is built once and cached in tagKeys; a single image URL takes precedence, and
        // the multi-picture URLs are used only when it is empty, so the result may be an empty
        // list.
        if (tagKeys == null) {
            tagKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adView.getImageUrl())) {
                tagKeys.add(adView.getImageUrl());
            } else if (adView.getMultiPicUrls() != null && adView.getMultiPicUrls().size() > 0) {
                tagKeys.addAll(adView.getMultiPicUrls());
            }
        }
        return tagKeys;
    }

    @Override
    public String getDescription() {
        return adView.getDesc();
    }


    @Override
    public void registerClickViews(@NonNull ViewGroup adParent, @NonNull List<View> clickViews) {
        // Registration is skipped without notice when there is no response or no click views.
        if (adView != null && clickViews != null && clickViews.size() > 0) {
            // Although adParent is marked non-null, a null parent is tolerated by deriving one
            // from the first click view: that view itself if it is a ViewGroup, else its parent,
            // else null.
            if (adParent == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adParent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adParent = (ViewGroup) view.getParent();
                } else {
                    adParent = null;
                }
            }
            // adParent is reassigned above and so cannot be captured by the anonymous listener;
            // this final copy is what recordImpression receives on exposure.
            final View impressionView = adParent;
            adView.registerViewForInteraction(adParent, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onADExposed() {
                    DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adView.recordImpression(impressionView);
                    postAdShown();
                }

                @Override
                public void onAdClick() {
                    DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }

    }
}
