/*
 * Adapts a native ad data object from the ad SDK to the AdViewBinder contract. Its getters read
 * title, icon, description and image list from the ad data. getAdView supplies a MediaView for
 * video ads. registerClickViews attaches the ad to a NativeAdContainer and installs SDK listeners
 * that forward clicks to postAdClicked, exposures to postAdShown, and errors to EventReporter
 * tagged with this view's page, unit and source ids. The video is bound only if getAdView created
 * the MediaView earlier, so getAdView must be called before registering clicks. refreshAd destroys
 * the ad data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdView extends AdViewBinder<NativeUnifiedADData> {
    /**
     * Width and height of the placeholder clickable view that registerClickViews adds inside a
     * newly created NativeAdContainer; computed once per class from DimensionUtils.pxToDp(15f).
     */
    private static final int mediaSizeDp = DimensionUtils.pxToDp(15f);
    private final String pageId;
    private final String adUnitId;
    private final String sourceId;
    /**
     * Null when the shorter constructor is used; registerClickViews then builds and keeps a
     * default option the first time it binds a video.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getAdView only for video ads; registerClickViews binds video playback only
     * when this is non-null.
     */
    private MediaView mediaView;

    public UnifiedNativeAdView(NativeUnifiedADData unifiedADData, String pageId, String adUnitId, String sourceId, AdEventListener3 listener) {
        // Delegates with a null VideoOption, leaving the default to be built at bind time.
        this(unifiedADData, null, pageId, adUnitId, sourceId, listener);
    }

    public UnifiedNativeAdView(NativeUnifiedADData unifiedADData, VideoOption videoOption, String pageId, String adUnitId, String sourceId, AdEventListener3 listener) {
        super(unifiedADData, listener);
        this.pageId = pageId;
        this.adUnitId = adUnitId;
        this.sourceId = sourceId;
        this.videoOption = videoOption;
    }

    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        // Prefers the app name from getAppMiitInfo when that info exists and the name is
        // non-empty; otherwise the ad title is used.
        if ((adView.getAppMiitInfo() != null) && (!TextUtils.isEmpty(adView.getAppMiitInfo().getAppName()))) {
            String appName = adView.getAppMiitInfo().getAppName();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829045945L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = adView.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getTitleText() {
        long startTime = System.currentTimeMillis();
        String title = adView.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = adView.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // The brand name comes from StringDecoder, not from the ad data.
        String brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        // Like the brand name, the click URL comes from StringDecoder rather than from the ad
        // data.
        String clickUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickUrl;
    }

    @Override
    public int getDrawableRes() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No drawable resource is supplied for this ad type, so 0 is returned.
        return 0;
    }

    @Override
    public boolean isTemplate() {
        long startTime = System.currentTimeMillis();
        // Reports the ad data's isAppAd flag as the template flag.
        boolean appAd = adView.isAppAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // Returns the ad data's getDesc value.
        String icoUrl = adView.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icoUrl;
    }

    @Override
    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        // tagKeys is filled on the first call and returned as is afterwards. For example, an image
        // list of [a, b] gives [a, b], while a null or empty list gives a single-element list
        // holding getImgUrl, which may itself be null.
        if (tagKeys == null) {
            tagKeys = new ArrayList<>();
            List<String> list = adView.getImgList();
            if (list == null || list.isEmpty()) {
                String imgUrl = adView.getImgUrl();
                tagKeys.add(imgUrl);
            } else {
                tagKeys.addAll(list);
            }

        }
        List<String> tags = tagKeys;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public void prepareView(@NonNull final ViewGroup adContainer, @NonNull final View clickView) {
        long startTime = System.currentTimeMillis();
        boolean ex = false;
        try {
            // Looks up, by reflection, a method declared on AdViewBinder itself with (ViewGroup,
            // List) parameters and a name from StringDecoder; getDeclaredMethod searches neither
            // superclasses nor subclasses.
            AdViewBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            ex = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup fails does this method register anything: the single clickView,
        // wrapped in a list.
        if (!ex) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickView);
            registerClickViews(adContainer, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adContainer, @NonNull final List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Returns without binding when there is no container but there are views to register.
        if (adContainer == null && clickViews != null && clickViews.size() > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829045945L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final Context context = adContainer.getContext();

        // Reuses a NativeAdContainer already present among the container's ancestors, so no second
        // wrapper is added.
        NativeAdContainer nativeAdContainer = findAdContainer(adContainer);
        List<View> clickableViews = clickViews;

        // With no existing container, a NativeAdContainer filling adContainer is added, holding a
        // small placeholder view. Only that placeholder is registered with the SDK, and the first
        // caller view forwards its clicks to it through performClick. Views after the first get no
        // listener.
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            adContainer.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final View clickableView = new View(context);
            clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            nativeAdContainer.addView(clickableView, mediaSizeDp, mediaSizeDp);
            clickViews.get(0).setOnClickListener(v -> {
                long clickStart = System.currentTimeMillis();
                clickableView.performClick();
                // Reports the click to the analytics helper with the view that was actually
                // tapped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed > 1715829045946L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Logs the size of the caller's list, which can differ from the list that is registered.
        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        // Binds with no layout params, so the SDK lays out its own overlay within
        // nativeAdContainer.
        adView.bindAdToView(context, nativeAdContainer, null, clickableViews);
        adView.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                postAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long startTime = System.currentTimeMillis();
                // Joins the error code and message around a separator from StringDecoder, and
                // reports them with event type 1 plus this view's ids, read through the static
                // accessors.
                String errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                EventReporter.getInstance(AppBootstrap.getApplication()).reportTrack(1, getPageId(UnifiedNativeAdView.this), getAdUnitId(UnifiedNativeAdView.this), getSourceId(UnifiedNativeAdView.this), errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                postAdShown();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Video binding depends on getAdView having run first, since only that method creates
        // mediaView.
        if (mediaView != null) {//绑定视频
            if (videoOption == null) {
                // The default option is stored, so later calls reuse it instead of building a new
                // one.
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below only measures its own duration; playback events do not
            // reach the listener.
            adView.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int totalTime) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous SDK listeners read this view's ids when reporting
     * errors.
     */
    public static String getPageId(UnifiedNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        String pageId = adView.pageId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageId;
    }

    public static String getSourceId(UnifiedNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        String sourceId = adView.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public static String getAdUnitId(UnifiedNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        String adUnitId = adView.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Walks up from the parent of adContainer, so adContainer itself is never matched. At most six
     * ancestors are checked: index reaches 6 after the sixth check and the walk stops with null. A
     * null parent also ends the walk with null.
     */
    private NativeAdContainer findAdContainer(ViewGroup adContainer) {
        long startTime = System.currentTimeMillis();
        View view = adContainer;
        ViewParent parent = view.getParent();
        int index = 0;
        while (true) {
            if (parent instanceof NativeAdContainer) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (NativeAdContainer) parent;
            }
            index++;
            if (index > 5 || parent == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            parent = parent.getParent();
        }
    }


    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = null;

        // Pattern type 2 is treated as video; for every other type null is returned and no
        // MediaView is created.
        if (adView.getAdPatternType() == 2) {//视频
            if (mediaView == null) {
                // Built with the application context and kept, so repeated calls return the same
                // MediaView.
                mediaView = new MediaView(AppBootstrap.getApplication());
            }
            view = mediaView;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void refreshAd() {
        long startTime = System.currentTimeMillis();
        // Any exception from destroy is swallowed so refreshing never throws; the adView reference
        // and cached fields such as tagKeys and mediaView are left as they were.
        if (adView != null) {
            try {
                adView.destroy();
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
