/*
 * Adapts a Baidu NativeResponse, kept in the inherited adView field, to the AdViewBinder contract
 * so callers can read the title, description, icon, images and logo URL without touching the SDK
 * type. prepareView can fall back to registerClickViews, which resolves a container, registers the
 * views with the SDK and forwards exposure and click callbacks to postAdShown and postAdClicked.
 * getTagList fills the inherited tagKeys list on first use and reuses it afterwards. Most getters
 * dereference adView directly, so they need a non-null response.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdWrapper extends AdViewBinder<NativeResponse> {

    /**
     * Both arguments go to the parent constructor, and the response is later read back through the
     * inherited adView field.
     */
    public BaiduNativeAdWrapper(NativeResponse response, AdEventListener3 listener) {
        super(response, listener);
    }

    /**
     * A static accessor that returns the response as Object so the anonymous listener below can
     * reach it; callers cast it back to NativeResponse, as onADExposed does.
     */
    public static Object getResponse(BaiduNativeAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        Object response = wrapper.adView;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null. The ad content is exposed through the text and URL getters instead,
        // and the host's views are attached in registerClickViews.
        return null;
    }

    @Override
    public String getTitleText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title getter returns the SDK brand name, not the ad title; getAdTitle supplies the
        // real title.
        String str = adView.getBrandName();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        // Returns a localized button label rather than a brand: the download string when
        // isTemplate reports action type 2, otherwise the detail string. AppBootstrap's
        // Application must already be set so that resources can be resolved.
        int resid = isTemplate() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        str = AppBootstrap.getApplication().getResources().getString(resid);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // clickView starts as the given container and follows whichever container is resolved
        // below. It is the view later passed to recordImpression.
        View clickView = container;
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when there is no response or when the list is null or empty, so a
        // call with an empty list does nothing.
        if (adView != null && clickViews != null && clickViews.size() > 0) {
            // 获取广告的点击区域
            if (container == null) {
                // Although the parameter is annotated @NonNull, a null container is handled. The
                // first click view is used if it is a ViewGroup, otherwise its parent cast to
                // ViewGroup, otherwise both stay null. For example, a Button inside a LinearLayout
                // resolves to that LinearLayout.
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                    clickView = container;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                    clickView = container;
                } else {
                    container = null;
                    clickView = null;
                }
            }
            // Copied into a final local so the anonymous listener can capture it.
            final View finalClickViews = clickView;
            // The same list is passed for both view-list arguments of the SDK call, with the
            // resolved container as the first argument.
            adView.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 手动上报曝光
                    ((NativeResponse) getResponse(BaiduNativeAdWrapper.this)).recordImpression(finalClickViews);
                    // The impression is recorded with the SDK before the parent's shown event is
                    // posted.
                    postAdShown();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829045886L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failures, status changes and union clicks are ignored here. Only the
                // exposure and click callbacks reach the parent.
                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829045886L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829045886L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the parent's click notification; no impression is
                    // recorded on this path.
                    postAdClicked();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829045886L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1715829045886L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045886L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adView.getTitle();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adView.getIconUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void refreshAd() {
        // Apart from the timing check this does nothing, so a refresh request has no effect on
        // this wrapper.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045886L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View button) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isOverrideMethod = false;
        try {
            // Looks up a (ViewGroup, List) method on AdViewBinder by a decoded name.
            // getDeclaredMethod only finds methods declared directly on AdViewBinder, not
            // inherited ones.
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isOverrideMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method prints a stack trace and leaves isOverrideMethod false.
            e.printStackTrace();
        }
        // Only when the lookup failed does this register the single button as the click view. When
        // the method is found, prepareView registers nothing itself.
        if (!isOverrideMethod) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(button);
            registerClickViews(container, clickViews);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045886L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdVersion returns the Baidu logo URL, not a version string.
        String str = adView.getBaiduLogoUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getClickUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click URL is not read from the response; it is a fixed decoded string.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public int getDrawableRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public boolean isTemplate() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only action type 2 counts as a template, and any other value returns false. The same
        // result picks the label in getBrandName.
        boolean z = adView.getAdActionType() == 2;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public List<String> getTagList() {
        long currentTimeMillis = System.currentTimeMillis();
        // tagKeys is built only on the first call and shared afterwards, so later changes to the
        // response's images are not seen. A non-empty single image URL wins, and the multi-picture
        // list is used only when that URL is empty; otherwise the list stays empty. For example,
        // an empty image URL with two multi-picture URLs gives a two-element list.
        if (tagKeys == null) {
            tagKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adView.getImageUrl())) {
                tagKeys.add(adView.getImageUrl());
            } else if (adView.getMultiPicUrls() != null && adView.getMultiPicUrls().size() > 0) {
                tagKeys.addAll(adView.getMultiPicUrls());
            }
        }
        List<String> list = tagKeys;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the SDK description through unchanged, including null if the SDK returns null.
        String str = adView.getDesc();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1715829045887L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
