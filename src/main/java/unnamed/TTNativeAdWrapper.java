/*
 * Adapts a ByteDance TTNativeAd to the AdViewBinder contract: each getter reads one field from the
 * wrapped ad held in the inherited adView field, and registerClickViews installs the SDK
 * interaction listener so clicks and impressions reach the base class through postAdClicked and
 * postAdShown. Every method times its own body with System.currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed threshold. The AdLoader given to the
 * constructor is only used to build the download listener attached during registration, and
 * getTagList caches image URLs in the inherited tagKeys field after its first call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdWrapper extends AdViewBinder<TTNativeAd> {

    /**
     * Held only so registerClickViews can build an AppDownloadListener for it.
     */
    private AdLoader adLoader;

    public TTNativeAdWrapper(TTNativeAd ttNativeAd, AdEventListener3 callback2, AdLoader adLoader) {
        super(ttNativeAd, callback2);
        this.adLoader = adLoader;
    }


    @Override
    public View getAdView() {
        // Same timing pattern as every method here: record a start, do the work, compute elapsed
        // time, and print only above the threshold.
        long l = System.currentTimeMillis();
        View adView = this.adView.getAdView();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return adView;
    }

    @Override
    public String getTitleText() {
        long l = System.currentTimeMillis();
        String source = this.adView.getSource();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return source;
    }

    @Override
    public String getBrandName() {
        // Returns the call-to-action button text, or a decoded default when the SDK gives null or
        // an empty string.
        long l = System.currentTimeMillis();
        String buttonText = this.adView.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long l = System.currentTimeMillis();
        // With no wrapped ad or no click views, nothing is registered and only the timing runs.
        if (this.adView != null && clickViews != null && clickViews.size() > 0) {
            // A null container is derived from the first click view: the view itself if it is a
            // ViewGroup, else its parent cast to ViewGroup, else null when the view is detached.
            if (adContainer == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adContainer = (ViewGroup) view.getParent();
                } else {
                    adContainer = null;
                }
            }
            // Separate copies of the same views go to the SDK as ordinary and creative click
            // targets, so either kind of click on any of them reaches the listener.
            ArrayList<View> clickList = new ArrayList<>(clickViews);
            ArrayList<View> creativeList = new ArrayList<>(clickViews);
            // A new download listener carrying the AdLoader is attached on every registration
            // call.
            this.adView.setDownloadListener(new AppDownloadListener(adLoader));
            this.adView.registerViewForInteraction(adContainer, clickList, creativeList, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long l = System.currentTimeMillis();
                    postAdClicked();
                    long cost = System.currentTimeMillis() - l;
                    if (cost > 1715829046022L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long l = System.currentTimeMillis();
                    postAdClicked();
                    long cost = System.currentTimeMillis() - l;
                    if (cost > 1715829046022L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long l = System.currentTimeMillis();
                    postAdShown();
                    long cost = System.currentTimeMillis() - l;
                    if (cost > 1715829046022L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
    }

    @Override
    public String getAdTitle() {
        long l = System.currentTimeMillis();
        String title = this.adView.getTitle();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        // A null icon yields null; both return paths do the timing first.
        long l = System.currentTimeMillis();
        TTImage icon = this.adView.getIcon();
        if (icon != null) {
            String textUrl = icon.getImageUrl();
            long cost = System.currentTimeMillis() - l;
            if (cost > 1715829046023L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{}, 
                        new byte[]{}));
            }
            return textUrl;
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void refreshAd() {
        // Exceptions from destroy are swallowed, so a failed teardown never propagates to the
        // caller.
        long l = System.currentTimeMillis();
        try {
            adView.destroy();
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View view) {
        long l = System.currentTimeMillis();
        boolean setViewOverride = true;
        // Looks up, by reflection, a method with the decoded name taking (ViewGroup, List)
        // declared directly on AdViewBinder; only when it is absent does this method register the
        // single view itself.
        try {
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            setViewOverride = false;
        }
        // Fall back to registering the single view when the base class lacks the list variant
        if (!setViewOverride) {
            DebugLog3.logWarn(null, StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            registerClickViews(parent, clickViews);
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
    }

    @Override
    public String getClickUrl() {
        long l = System.currentTimeMillis();
        // The click URL is a constant decoded string; nothing is read from the ad.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return url;
    }

    @Override
    public String getLogoUrl() {
        long l = System.currentTimeMillis();
        // Empty string is the result when there is no extra info, the key is missing (the null
        // object throws and is caught), or the value is not a JSONObject (the cast fails and is
        // caught).
        String optString = "";
        Map<String, Object> mediaExtraInfo = this.adView.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject mediaExtraJson = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(
                        new byte[]{}, 
                        new byte[]{}));
                optString = mediaExtraJson.optString(StringDecoder.decode(
                        new byte[]{}, 
                        new byte[]{}));
            } catch (Exception ignore) {
                optString = "";
            }

        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return optString;
    }

    @Override
    public int getDrawableRes() {
        long l = System.currentTimeMillis();
        // The same drawable id is returned for every ad.
        int tagRes = R.drawable.ygsdk_csj_ad_tag;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return tagRes;
    }

    @Override
    public boolean isTemplate() {
        long l = System.currentTimeMillis();
        // True only when the interaction type is exactly 4; any other value gives false.
        boolean isTemplate = this.adView.getInteractionType() == 4;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return isTemplate;
    }

    @Override
    public List<String> getTagList() {
        long l = System.currentTimeMillis();
        // Built once from the ad's image URLs; later calls return the same cached list, and a null
        // image list caches an empty list that is never rebuilt.
        if (tagKeys == null) {
            tagKeys = new ArrayList<>();
            List<TTImage> imageList = adView.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    tagKeys.add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = tagKeys;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getDescription() {
        long l = System.currentTimeMillis();
        String description = this.adView.getDescription();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1715829046023L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        return description;
    }
}
