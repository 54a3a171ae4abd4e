/*
 * Fills a banner container either with a prebuilt ad view or with an image loaded from the first
 * URL in the binder's tag list, then resizes the container or the inner media to fit the content.
 * bindData is the entry point. For an ad view it registers a global-layout listener chosen by
 * videoMode. For an image it builds a plain or rounded ImageView through createImageView, starts
 * an asynchronous load through the shared ImageLoader, and on success posts fitBitmap to the
 * container. A failed load goes back through retryLoad and loadImage, where loadCount limits the
 * retries. When the container has no width yet, fitBitmap defers itself to one layout-change pass,
 * guarded by layoutListenerAdded and layoutCounter.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageLoader extends BaseScalableView {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 图片的展示样式 */
    public static final int STYLE_FIT = 1;

    /** 圆形图片 */
    private boolean autoCircle;

    /** 分别设置四个角的圆角 */
    private boolean customCorner;

    /** 统一圆角半径，大于0时生效(autoCircle和cornerRadius同时设置时以autoCircle为主) */
    private int cornerRadius;

    /**
     * Per-corner radii, used only when customCorner is set and neither autoCircle nor a positive
     * cornerRadius applies; createImageView enforces that precedence.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Set in bindData from the first tag-list entry; loadUrl reads it again on each retry, so a
     * retry always requests the same image.
     */
    private String imageUrl;

    /**
     * Decides whether fitBitmap and adjustHeightOnLayout keep a 16:9 box or follow the content's
     * own ratio; it starts as STYLE_FIT.
     */
    private @ImageStyle
    int imageStyle = STYLE_FIT;
    /**
     * Selects ad-view sizing in bindData: 0 resizes the container, 1 resizes the inner media view,
     * and any other value adds the view without resizing.
     */
    private @VideoMode int videoMode = 0;

    /**
     * Returns the current imageStyle. adjustHeightOnLayout calls it inside its listener, so it
     * uses the style in effect when layout finishes.
     */
    public static int getImageStyle(BannerImageLoader n0) {
        long s0=System.currentTimeMillis();int ret=n0.imageStyle;long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    /**
     * Retry path: increments loadCount and reloads only while the count stays at 1 or less. The
     * first load in bindData calls loadUrl directly and is not counted. The first failure
     * therefore reloads (count 0 to 1), and a second failure logs an error and stops at count 2,
     * for at most two attempts in all.
     */
    private void loadImage(SimpleImageLoadingListener listener) {
        long s0=System.currentTimeMillis();loadCount++;DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {DebugLog3.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
        DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));loadUrl(listener);long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Called by the failure callback in bindData, which passes itself as the listener so the
     * retried load reports to the same callbacks.
     */
    public static void retryLoad(BannerImageLoader n0, SimpleImageLoadingListener n1) {
        long s0=System.currentTimeMillis();n0.loadImage(n1);long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /** 加载次数 */
    private int loadCount;

    /**
     * Set once fitBitmap registers its deferred layout-change listener, so repeated calls with a
     * zero-width container do not stack listeners.
     */
    private boolean layoutListenerAdded = false;

    /** 计数器：保证onLayoutChange中只处理一次 */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Counter that lets the deferred onLayoutChange run fitBitmap at most once per instance: only
     * the caller that sees 0 from getAndIncrement proceeds, and the counter is never reset.
     */
    public static AtomicInteger getLayoutCounter(BannerImageLoader n0) {
        long s0=System.currentTimeMillis();AtomicInteger ret=n0.layoutCounter;long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    /**
     * Parent that receives the ad view or the ImageView; its width drives every height computed
     * here, and bindData does nothing when it is null.
     */
    public ViewGroup container;

    private void loadUrl(SimpleImageLoadingListener listener) {
        // With a null or empty URL nothing is requested and no listener callback fires, so no
        // retry happens either.
        long s0=System.currentTimeMillis();if (!TextUtils.isEmpty(imageUrl)) {ImageLoader.getInstance().loadImage(imageUrl, ImageCacheLoader.getImageConfig(), listener);}long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        // A value of -1 means no uniform rounding, because createImageView rounds only for values
        // above 0.
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /** 自定义四个角的圆角 */
    public BannerImageLoader(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        // The arguments come in the order top-left, bottom-right, bottom-left, top-right, which
        // differs from the field order; the assignments below map each argument to its named
        // corner.
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        // -1 stops the uniform-radius branch in createImageView from taking precedence over the
        // per-corner radii.
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    /**
     * Example with a 1080 px wide container: defaultHeight is 1080 / 1.7777778 = 607. An 800x1200
     * image (ratio 0.67) under STYLE_FIT keeps 607. A 1200x600 image (ratio 2.0) gets 1080 / 2.0 =
     * 540 and FIT_XY scaling, and because 540 differs from 607, a relayout is requested.
     */
    public void fitBitmap(Bitmap bitmap, ImageView imageView) {
        long s0=System.currentTimeMillis();DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int contentW = container.getWidth();
        if (contentW != 0) {
            // Height of a 16:9 box at the container width; it serves both as the tall-image height
            // and as the baseline the result is compared against.
            int defaultHeight = (int) (contentW / 1.777777777777778f);
            double wh = (double) w / h;
            int result;
            // Only images whose width is at most 0.8 of their height, under STYLE_FIT, are boxed
            // at 16:9. Every other image is sized to its own ratio and stretched with FIT_XY.
            if (imageStyle == STYLE_FIT && wh <= 0.8) {
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                result = defaultHeight;
            } else {
                // 按图片宽高比计算高度
                result = (int) (contentW / wh);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentW + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            // 与默认16:9高度不同时才重新布局
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // The height is always written into the params, but a layout pass is requested only
            // when it differs from the 16:9 baseline.
            lp.height = result;
            if (defaultHeight != result) {
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                container.requestLayout();
            }
        } else {
            // A zero container width gives no height to compute, so sizing is retried after the
            // ImageView's next layout change; the bitmap is still set below right away.
            if (!layoutListenerAdded) {
                DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // 容器宽度还是0：等ImageView布局完成后再计算
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long s0=System.currentTimeMillis();DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removing the listener first makes it fire once, and the counter below
                        // also keeps fitBitmap from being entered twice.
                        imageView.removeOnLayoutChangeListener(this);
                        if (getLayoutCounter(BannerImageLoader.this).getAndIncrement() == 0) {
                            // This re-entry sees layoutListenerAdded already true, so if the width
                            // is still zero, no new listener is added and the height stays
                            // unchanged.
                            fitBitmap(bitmap, imageView);
                        }
                        long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                });
            }
        }
        // Runs on every path, including the deferred one, so the image shows before the container
        // is sized.
        imageView.setImageBitmap(bitmap);
        long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        long s0=System.currentTimeMillis();this.imageStyle = imageStyle;long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Precedence is autoCircle first, then a uniform cornerRadius above 0, then the per-corner
     * radii, otherwise a plain ImageView. CENTER_CROP is only the starting scale type, since
     * fitBitmap may switch it to FIT_XY.
     */
    public ImageView createImageView() {
        long s0=System.currentTimeMillis();ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if(customCorner){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        }else{
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return imageView;
    }

    public void setVideoMode(@VideoMode int vm) {
        long s0=System.currentTimeMillis();this.videoMode = vm;long e0=(System.currentTimeMillis() - s0);
        if (e0 > 1715829046437L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void bindData(AdViewBinder<?> binder) {
        // A null container or binder adds nothing.
        long s0=System.currentTimeMillis();if (container == null || binder == null) {long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
        View view = binder.getAdView();
        if (view != null) {
            // A View can have only one parent, and addView throws if it already has one, so the
            // view is detached first.
            ViewUtils2.removeFromParent(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                adjustHeightOnLayout(view);
            } else if (videoMode == 1) {
                adjustViewOnLayout(view);
            }
        } else {
            // Without an ad view, the tag list is treated as image URLs and only the first is
            // used; a null or empty list leaves the container untouched.
            List<String> imageUrls = binder.getTagList();
            if (imageUrls == null || imageUrls.size() == 0) {long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
            final ImageView imageView = createImageView();
            imageUrl = imageUrls.get(0);
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // The listener's callbacks capture this imageView, so the first load and any retry all
            // deliver into it.
            loadUrl(new SimpleImageLoadingListener() {
                private void applyBitmap(Bitmap loadedImage, ImageView imageView) {
                    long s0=System.currentTimeMillis();fitBitmap(loadedImage, imageView);long e0=(System.currentTimeMillis() - s0);
if (e0 > 1715829046436L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Passes this same listener so a retry reports back here; loadCount caps
                    // retries at one extra attempt.
                    long s0=System.currentTimeMillis();retryLoad(BannerImageLoader.this, this);long e0=(System.currentTimeMillis() - s0);
if (e0 > 1715829046436L) {System.out.println(e0+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long s0=System.currentTimeMillis();DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container runs fitBitmap through the container's message
                    // queue, where it reads the width and changes layout params.
                    container.post(() -> applyBitmap(loadedImage, imageView));
                    long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
            // Added after the load request starts; the bitmap arrives later through the posted
            // callback.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 布局完成后按广告View的宽高比和图片样式调整容器高度
     */
    public void adjustHeightOnLayout(View view) {
        // Waits for the first global layout in which the ad view has nonzero width and height,
        // then removes the listener and sets the container height once.
        long s0=System.currentTimeMillis();view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long s0=System.currentTimeMillis();if (view.getWidth() == 0 || view.getHeight() == 0) {long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = view.getWidth();
                int videoHeight = view.getHeight();
                double videoRatio = (double) videoWidth / videoHeight;
                // A landscape view uses its own ratio under STYLE_FIT and 16:9 otherwise; a
                // portrait or square view does the reverse. With a 1080 px container, a 720x1280
                // view under another style gives 1080 / 0.5625 = 1920, while under STYLE_FIT it
                // gives 607.
                boolean hFull = getImageStyle(BannerImageLoader.this) == STYLE_FIT;
                double targetResult;
                // 横向的View
                if (videoHeight < videoWidth) {
                    targetResult = hFull ? videoRatio : 1.7777777910232544;
                } else {
                    targetResult = hFull ? 1.7777777910232544 : videoRatio;
                }
                int maxWidth = container.getWidth();
                int maxHeight = container.getHeight();
                int result = (int) (maxWidth / targetResult);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxHeight);
                // 高度一样的话,不做处理
                if (result != maxHeight) {
                    // Reached only when the computed height differs from the current one, so an
                    // equal height triggers no relayout.
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    lp.height = result;
                    container.requestLayout();
                }
                long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 布局完成后调整MediaView的宽高：
     * 横向视频按自身宽高比，竖向视频按16:9计算高度，宽度按视频宽高比
     */
    public void adjustViewOnLayout(View view) {
        // Sizes the media itself, either the content view of a MediaViewLayout or the ad view,
        // rather than the container.
        long s0=System.currentTimeMillis();view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long s0=System.currentTimeMillis();View media = view;
                if (view instanceof MediaViewLayout) {
                    media = ((MediaViewLayout) view).getContentView();
                }
                int videoWidth = media.getWidth();
                int videoHeight = media.getHeight();
                // While the media has no size, the listener returns but stays registered and
                // checks again on the next global layout.
                if (videoWidth == 0 || videoHeight == 0) {long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
                double videoRatio = (double) videoWidth / videoHeight;
                double targetRatio;
                boolean isVerticalVideo = true;
                // Landscape: the target is the video's own ratio, so toHeight is containerWidth /
                // ratio and toWidth comes back to about the container width. Portrait or square: a
                // 16:9 height with the width scaled by the video ratio. For example, a 1080 px
                // container and a 720x1280 video give toHeight 607 and toWidth (int)(607 * 0.5625)
                // = 341.
                if (videoHeight < videoWidth) {
                    targetRatio = videoRatio;
                    isVerticalVideo = false;
                } else {
                    targetRatio = 1.7777777910232544;
                    isVerticalVideo = true;
                }
                // Targets are compared with the container's size. When both already match, the
                // method returns before removing the listener, so it keeps checking on later
                // layouts.
                int maxWidth = container.getWidth();
                int maxHeight = container.getHeight();
                int toHeight = (int) (maxWidth / targetRatio);
                int toWidth = (int) (toHeight * videoRatio);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxHeight);
                // 宽高都一样的话,不做处理
                if (toHeight == maxHeight && toWidth == maxWidth) {long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + toHeight);
                ViewGroup.LayoutParams lp = media.getLayoutParams();
                lp.height = toHeight;
                // A zero width, which truncation can produce, leaves the existing width param in
                // place.
                if (toWidth != 0) {
                    lp.width = toWidth;
                }
                if (isVerticalVideo) {
                    // Portrait media gets a solid colour on the outer view, behind the narrower
                    // media box.
                    view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                container.requestLayout();
                // Removed only here, after a resize has been applied.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046436L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long cs=0;cs = (System.currentTimeMillis() - s0);if (cs > 1715829046437L) {System.out.println(cs+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
