/*
 * Adapts an ad SDK NativeResponse to the AdViewBinder contract. Its getters forward the title,
 * description, icon, logo and image URLs from the wrapped response, getAdView builds a video view
 * for it, and registerClickViews hands the caller's views to the response for interaction
 * tracking. The wrapped response and listener go to the superclass, while the Context is kept here
 * because getAdView needs it. SDK exposure and click callbacks record the impression and forward
 * to postAdShown and postAdClicked. prepareView checks AdViewBinder by reflection at run time to
 * decide whether it must call registerClickViews itself.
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

public class BaiduNativeAd extends AdViewBinder<NativeResponse> {

    /**
     * Set by the constructor through setContext; getAdView returns null while it is null.
     */
    private Context context;
    /**
     * Cached video view, created by the first getAdView call that passes the checks and returned
     * as-is afterwards, so the render setup runs once per instance.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse adView, AdEventListener3 adEventListener) {
        super(adView, adEventListener);
        setContext(context);
    }

    @Override
    public View getAdView() {
        // Only ads with a non-empty video URL and a positive duration get a view; for image-only
        // responses this returns null, so callers must handle a null view.
        if (TextUtils.isEmpty(adView.getVideoUrl()) || adView.getDuration() <= 0) {
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{31, 38, 6, 82, 35, 29, 1, 76, 72, 74, 100, 111, 125, 21, 103, 92, 28, 86, 3, 41, 61, 34, 6, 95, 59, 83, 17, 24, 35, 67, 67, 3, 37, 64, 92, 4, 0, 90, 28, 63, 52, 87, 12, 93, 33, 39, 13, 82, 100, 112, 84, 4, 4, 80, 80, 102, 84, 1}, new byte[]{69, 75, 100, 53, 80, 68, 117, 37, 9, 61, 69, 55, 81, 92, 114, 18}));
            return null;
        }
        if (null == context) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{106, 59, 85, 16, 62, 69, 48, 111, 113, 101, 69, 20, 16, 47, 117, 47, 8, 55, 48, 11, 65, 19, 24, 27, 26, 30, 25, 5, 35, 66, 106, 31}, new byte[]{89, 106, 48, 120, 35, 33, 84, 73}));
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // 设置视频进度条可见
            nativeView.setShowProgress(true);
            // 设置视频进度条的颜色
            nativeView.setProgressBarColor(Color.GRAY);
            // 设置视频进度条的背景颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            // 设置视频进度条的高度,dp为单位
            nativeView.setProgressHeightInDp(1);
            // 绑定广告数据
            nativeView.setNativeItem(adView);
            // 调用render()开始处理视频
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getTitleText() {
        return adView.getBrandName();
    }

    @Override
    public String getBrandName() {
        // 自定义按钮文案
        int resId = isTemplate() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The text comes from the application Context rather than the field, so it resolves even
        // when no Context was passed in; isTemplate picks the download label for action type 2 and
        // the detail label otherwise.
        Context context = AppBootstrap.getApplication();

        String clickBtnText = context.getResources().getString(resId);
        return clickBtnText;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup clickableViewsGroup, @NonNull List<View> clickableViewsList) {
        // Nothing is registered when the response is missing or the list is empty, since the
        // list's first element is needed below as a fallback.
        if (null == adView || null == clickableViewsList || clickableViewsList.size() <= 0) {
            return;
        }

        ViewGroup clickViewGroup = clickableViewsGroup;
        View clickView = clickViewGroup;
        // When no container is passed, the first clickable view is used if it is a ViewGroup,
        // otherwise its parent; if it is neither, the container handed to the SDK stays null.
        if(clickableViewsGroup == null) {
            //clickableViewsGroup没传。从clickableViewsList中找
            View firstView = clickableViewsList.get(0);
            if(firstView instanceof ViewGroup) {
                clickView = clickViewGroup = (ViewGroup) firstView;

            } else if(firstView.getParent() != null) {
                clickView = clickViewGroup = (ViewGroup) firstView.getParent();
            }
        }
        // A separate local is needed because clickView is reassigned above, and the anonymous
        // listener can only capture effectively final variables.
        View impressionView = clickView;

        // 注册广告内容容器及可交互控件，并注册监听器
        //注册视图进行交互  视图范围、交互精灵集合、按钮集合、交互监听
        adView.registerViewForInteraction(clickViewGroup, clickableViewsList, clickableViewsList, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{106, 59, 85, 16, 62, 69, 48, 111, 113, 101, 69, 20, 4, 42, 49, 7, 15, 19, 39, 21, 21, 29, 122, 12, 97, 77, 56, 32, 26, 93, 12, 100, 55, 10, 77, 7}, new byte[]{89, 106, 48, 120, 35, 33, 84, 73}));
                ((NativeResponse) getAdData(BaiduNativeAd.this)).recordImpression(impressionView);
                postAdShown();
            }

            @Override
            public void onAdClick() {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{106, 59, 85, 16, 62, 69, 48, 111, 113, 101, 69, 20, 5, 38, 116, 29, 34, 69, 26, 79, 37, 96, 104, 15, 59}, new byte[]{89, 106, 48, 120, 35, 33, 84, 73}));
                // A click from the SDK is only forwarded through postAdClicked; nothing else is
                // recorded here.
                postAdClicked();
            }

            @Override
            public void onADExposureFailed(int i) {
                // 曝光失败，不做处理
            }

            @Override
            public void onADStatusChanged() {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{106, 59, 85, 16, 62, 69, 48, 111, 113, 101, 69, 20, 10, 59, 112, 37, 28, 83, 26, 71, 112, 62, 116, 8, 112, 49, 46, 72, 117, 59}, new byte[]{89, 106, 48, 120, 35, 33, 84, 73}));
            }

            @Override
            public void onAdUnionClick() {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{106, 59, 85, 16, 62, 69, 48, 111, 113, 101, 69, 20, 6, 40, 32, 27, 122, 71, 7, 60, 113, 7, 32, 17, 97, 44, 30, 82, 99, 75, 35, 3, 32, 10}, new byte[]{89, 106, 48, 120, 35, 33, 84, 73}));
            }
        });
    }

    @Override
    public String getAdTitle() {
        return adView.getTitle();
    }

    @Override
    public String getIconUrl() {
        return adView.getIconUrl();
    }

    @Override
    public void refreshAd() {

    }

    @Override
    public void prepareView(@NonNull ViewGroup clickableViewsGroup, @NonNull View container) {
        // Stays false unless AdViewBinder itself declares a method with the run-time decoded name
        // and a (ViewGroup, List) signature.
        boolean mHasOperateAd = false;
        try {
            // 若 AdViewBinder 未声明该方法，则由子类转发注册
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{54, 55, 25, 58, 69, 26, 79, 22, 93, 102}, new byte[]{35, 83, 120, 79, 40, 95, (byte) 128, 75}), new Class[]{ViewGroup.class, List.class});
            mHasOperateAd = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup fails does this class register clicks itself, wrapping container
        // as the sole clickable view and passing clickableViewsGroup through unchanged.
        if (!mHasOperateAd) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{83, 73, 20, 75, 81, 83, 43, 119, 84, 101, 65, 2, 0, 69, 27, 47, 57, 76, 17, 69, 31, 47, 127, 15, 126, 16, 23, 112, 49, 28, 37, 7, 59, 13, 6, 53, 55, 29, 67, 19, 54, 79, 13, 26, 22, 84, 70, 91, 39, 77, 43, 75, 29, 82, 67}, new byte[]{32, 59, 114, 37, 86, 71, 99, 35}));
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(container);
            registerClickViews(clickableViewsGroup, clickViewList);
        }
    }


    @Override
    public String getAdVersion() {
        // Returns the response's logo URL rather than a version string, and logs it first.
        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{107, 90, 89, 23, 62, 97, 62, 11, 82, 86, 26, 75, 30, 4, 41, 62, 40}, new byte[]{79, 53, 59, 100, 83, 68, 91, 121}) + adView.getBaiduLogoUrl());
        return adView.getBaiduLogoUrl();
    }

    @Override
    public String getClickUrl() {
        // Returns a fixed URL decoded on each call, independent of the wrapped response.
        return StringDecoder.decode(new byte[]{89, 62, 88, 24, 58, 92, 11, 58, 28, 78, 65, 94, 31, 73, 110, 77, 100, 13, 28, 94, 15, 77, 117, 23, 74, 107, 47, 89, 4, 26, 47, 32, 58, 15, 6, 87, 58, 44, 45, 123, 57, 4, 36, 95, 7, 118, 53, 25, 62, 120, 60, 64, 101, 43, 43, 60, 53, 56, 68, 88, 42, 64, 104, 127, 52, 80, 11, 21, 73, 85, 65, 75, 118, 54, 75, 84, 43, 42, 95, 103, 127}, new byte[]{58, 82, 78, 59, 84, 61, 49, 118});
    }

    @Override
    public int getDrawableRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public boolean isTemplate() {
        // Action type 2 is the only value treated as a template; getBrandName uses the result to
        // pick its button label.
        boolean isTemplates = adView.getAdActionType() == 2;
        return isTemplates;
    }

    @Override
    public List<String> getTagList() {
        // Built once and cached: a single image URL takes priority, otherwise all multi-picture
        // URLs are copied; if neither exists, the empty list is kept and returned on later calls
        // without rechecking.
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

    /**
     * Static accessor for the wrapped response, used from the anonymous listener, where this
     * refers to the listener.
     */
    public static Object getAdData(BaiduNativeAd adView) {
        return adView.adView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getDescription() {
        return adView.getDesc();
    }

}
