/*
 * Adapts a KsNativeAd from the Kuaishou SDK to the AdViewBinder interface, so generic native-ad
 * rendering can read its text, icon, images and video view and register clicks. Most getters read
 * straight from the wrapped ad through the inherited adView field. getTagList caches its image URL
 * list in tagKeys after the first call. registerClickViews hooks the SDK's interaction listener
 * and forwards clicks and impressions through postAdClicked and postAdShown. prepareView registers
 * the base view as the only click view when a reflective check on AdViewBinder finds no matching
 * method.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends AdViewBinder<KsNativeAd> {

    /**
     * The ad and the listener are both handed to AdViewBinder; every method below reaches the ad
     * through the inherited adView field.
     */
    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdEventListener3 adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public View getAdView() {
        long startTime610=System.currentTimeMillis();
        // A fresh play config is built on every call with sound turned off, so the video view
        // starts muted, and the view is created against the application context rather than an
        // activity.
        KSAdVideoPlayConfigImpl mKSAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        mKSAdVideoPlayConfig.setVideoSoundEnable(false);

        View ads= adView.getVideoView(AppBootstrap.getApplication(), mKSAdVideoPlayConfig);
        long endTime610=System.currentTimeMillis();
        long costTime610 = (endTime610 - startTime610);
        if (costTime610 > 1715829046644L){
            System.out.println(costTime610 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    @Override
    public String getTitleText() {
        long startTime611=System.currentTimeMillis();
        // The title text is taken from the ad's source string, not from a title field; getAdTitle
        // returns the app name instead.
        String adSource= adView.getAdSource();
        long endTime611=System.currentTimeMillis();
        long costTime611 = (endTime611 - startTime611);
        if (costTime611 > 1715829046644L){
            System.out.println(costTime611 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getBrandName() {
        long startTime612=System.currentTimeMillis();
        String actionDesc= adView.getActionDescription();

        // A null or empty action description is replaced by a fixed default text from
        // StringDecoder.
        if (TextUtils.isEmpty(actionDesc)) {
            actionDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long endTime612=System.currentTimeMillis();
        long costTime612 = (endTime612 - startTime612);
        if (costTime612 > 1715829046644L){
            System.out.println(costTime612 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDesc;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime613=System.currentTimeMillis();

        // Nothing is registered when the ad is missing or the click list is null or empty;
        // otherwise the first click view is used to find a container if none was given.
        if (adView != null && clickViews != null && clickViews.size() > 0) {
            // A null container is handled even though the parameter is annotated @NonNull. The
            // first click view serves as its own container when it is a ViewGroup; otherwise its
            // parent is used, and with no parent the container stays null.
            if (container ==null){
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }

            // The SDK listener maps clicks to postAdClicked and impressions to postAdShown, while
            // the download-tips callbacks do nothing.
            adView.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime614=System.currentTimeMillis();
                    postAdClicked();
                    long endTime614=System.currentTimeMillis();
                    long costTime614 = (endTime614 - startTime614);
                    if (costTime614 > 1715829046643L){
                        System.out.println(costTime614 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime615=System.currentTimeMillis();
                    postAdShown();
                    long endTime615=System.currentTimeMillis();
                    long costTime615 = (endTime615 - startTime615);
                    if (costTime615 > 1715829046644L){
                        System.out.println(costTime615 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime616=System.currentTimeMillis();
                    long endTime616=System.currentTimeMillis();
                    long costTime616 = (endTime616 - startTime616);
                    if (costTime616 > 1715829046644L){
                        System.out.println(costTime616 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime617=System.currentTimeMillis();
                    long endTime617=System.currentTimeMillis();
                    long costTime617 = (endTime617 - startTime617);
                    if (costTime617 > 1715829046644L){
                        System.out.println(costTime617 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime618=System.currentTimeMillis();
                    long endTime618=System.currentTimeMillis();
                    long costTime618 = (endTime618 - startTime618);
                    if (costTime618 > 1715829046644L){
                        System.out.println(costTime618 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    //是否处理下载弹框
                    return false;
                }
            });
        }

        long endTime613=System.currentTimeMillis();
        long costTime613 = (endTime613 - startTime613);
        if (costTime613 > 1715829046644L){
            System.out.println(costTime613 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdTitle() {
        long startTime619=System.currentTimeMillis();
        String adapp= adView.getAppName();
        long endTime619=System.currentTimeMillis();
        long costTime619 = (endTime619 - startTime619);
        if (costTime619 > 1715829046644L){
            System.out.println(costTime619 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapp;
    }

    @Override
    public String getIconUrl() {
        long startTime620=System.currentTimeMillis();
        String appIcon= adView.getAppIconUrl();
        long endTime620=System.currentTimeMillis();
        long costTime620 = (endTime620 - startTime620);
        if (costTime620 > 1715829046644L){
            System.out.println(costTime620 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIcon;
    }

    @Override
    public void refreshAd() {
        // Refreshing does nothing for this ad type; the method exists only to meet the override.
        long startTime621=System.currentTimeMillis();
        long endTime621=System.currentTimeMillis();
        long costTime621 = (endTime621 - startTime621);
        if (costTime621 > 1715829046644L){
            System.out.println(costTime621 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapped KsNativeAd itself, for callers that need SDK calls this binder does not
     * expose.
     */
    public KsNativeAd getAd() {
        long startTime622=System.currentTimeMillis();
        long endTime622=System.currentTimeMillis();
        long costTime622 = (endTime622 - startTime622);
        if (costTime622 > 1715829046644L){
            System.out.println(costTime622 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View baseView) {
        long startTime623=System.currentTimeMillis();
        // hasMethod records whether AdViewBinder itself declares a method with the decoded name
        // that takes a ViewGroup and a List. getDeclaredMethod ignores inherited methods, so those
        // do not count.
        boolean hasMethod = false;
        try {
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup fails, the stack trace is printed, a warning is logged and the base view
        // alone is registered as the click view in the given container; when the method exists,
        // nothing is done here.
        if (!hasMethod) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(baseView);
            registerClickViews(container, clickViews);
        }
        long endTime623=System.currentTimeMillis();
        long costTime623 = (endTime623 - startTime623);
        if (costTime623 > 1715829046644L){
            System.out.println(costTime623 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getClickUrl() {
        long startTime624=System.currentTimeMillis();
        long endTime624=System.currentTimeMillis();
        long costTime624 = (endTime624 - startTime624);
        if (costTime624 > 1715829046644L){
            System.out.println(costTime624 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The click URL is a fixed decoded string rather than anything read from the ad.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getDrawableRes() {
        long startTime625=System.currentTimeMillis();
        long endTime625=System.currentTimeMillis();
        long costTime625 = (endTime625 - startTime625);
        if (costTime625 > 1715829046644L){
            System.out.println(costTime625 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the badge drawable for this ad source, taken from this module's R class.
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public boolean isTemplate() {
        long startTime626=System.currentTimeMillis();
        long endTime626=System.currentTimeMillis();
        long costTime626 = (endTime626 - startTime626);
        if (costTime626 > 1715829046644L){
            System.out.println(costTime626 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when the SDK reports interaction type 1; any other value, including 0, yields
        // false.
        return adView.getInteractionType() == 1;
    }

    @Override
    public List<String> getTagList() {
        long startTime627=System.currentTimeMillis();
        // The list is built only once, and later calls return the same cached tagKeys. Images that
        // reach the ad afterwards are never picked up, and a null image list leaves an empty list
        // that is never rebuilt. For an ad with three images, the list holds their three URLs in
        // image order.
        if (tagKeys == null) {
            tagKeys = new ArrayList<>();
            List<KsImage> images = adView.getImageList();
            if (images!=null){
                for (KsImage image : images) {
                    tagKeys.add(image.getImageUrl());
                }
            }
        }
        long endTime627=System.currentTimeMillis();
        long costTime627 = (endTime627 - startTime627);
        if (costTime627 > 1715829046644L){
            System.out.println(costTime627 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagKeys;
    }

    @Override
    public String getDescription() {
        long startTime628=System.currentTimeMillis();
        // The description comes straight from the ad, with no fallback for empty values.
        String adDesc= adView.getAdDescription();
        long endTime628=System.currentTimeMillis();
        long costTime628 = (endTime628 - startTime628);
        if (costTime628 > 1715829046644L){
            System.out.println(costTime628 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDesc;
    }
}
