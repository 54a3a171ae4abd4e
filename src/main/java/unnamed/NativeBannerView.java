/*
 * Inflates a layout chosen by a subclass and fills it from an AdViewBinder. setNativeDate writes
 * the title, ad label, logo, brand, description and icon into whichever views the subclass
 * exposes, then hands the root, a container and a list of clickable views back to the binder.
 * Every view getter returns null by default and each step skips null views, so a subclass
 * overrides only the getters its layout has. The setters store flags that setNativeDate reads
 * later, so shakeEnabled and shakeType must be set before setNativeDate for a shake overlay to
 * appear. applyMap supplies fallback title and description text used when the binder's own strings
 * are empty.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The constructor calls getLayoutId and initShake before a subclass constructor body runs, so
 * those overrides must not depend on subclass fields.
 */
public abstract class NativeBannerView implements AdCallback {
    /**
     * Root view inflated from getLayoutId with the passed container only as layout-params parent;
     * it is not attached, so the caller has to add it.
     */
    public ViewGroup bannerContainer;
    /**
     * Fallback text filled in by applyMap and read only by fallbackTitle.
     */
    private String title;
    private String description;
    public boolean clickable;
    /**
     * Application context taken from the constructor's argument, which outlives any single
     * Activity.
     */
    private Context context;
    /**
     * Set by initShake when getImageView returns a view, or by setEventListener; setNativeDate
     * passes the ad data to it before binding.
     */
    public NativeEventListener eventListener;
    /**
     * Only the value 51 makes setNativeDate add an overlay through addShakeLayer when
     * getShakeLayer returns null.
     */
    private int shakeType;
    private boolean shakeEnabled;
    public boolean autoPlay;
    public boolean showAdLabel;
    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;


    public abstract int getLayoutId();

    public TextView getBrandView() {
        return null;
    }

    public TextView getSubTextView() {
        return null;
    }

    public View getClickView() {
        return null;
    }

    public ImageView getAdLogoView() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    /**
     * With this default null, initShake installs no listener unless a subclass overrides it.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getAdView() {
        return bannerContainer;
    }

    /**
     * These AdCallback methods route the interface's names to the subclass getters, so overriding
     * getClickView, getSubTextView or getAdLogoView also changes what the binder sees.
     */
    @Override
    public View getCtaView() {
        return getClickView();
    }

    @Override
    public TextView getDescView() {
        return getSubTextView();
    }

    @Override
    public ImageView getLogoView() {
        return getAdLogoView();
    }

    /**
     * Inflation happens here, on an object whose subclass part is not yet constructed, so
     * getLayoutId should return a constant.
     */
    public NativeBannerView(Context context, ViewGroup adContainer) {
        this.context = context.getApplicationContext();
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), adContainer, false);
        // Runs after inflation so a getImageView override can look its view up inside
        // bannerContainer.
        initShake();
    }

    /**
     * Adds the overlay as a sibling of bannerContainer, not a child: it waits for a global layout
     * so the container has a parent and a measured size, then inflates the overlay into that
     * parent at the container's measured width, height and position.
     */
    private void addShakeLayer() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Removed on the first callback so the overlay is added once, not on every later
                // layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must be attached to a ViewGroup by layout time; with a null
                // parent, addView below throws.
                ViewGroup parentView = (ViewGroup) bannerContainer.getParent();
                View alterLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parentView, false);
                parentView.addView(alterLayer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                // setX and setY set the overlay's translation so it lands at the container's
                // position inside their shared parent.
                alterLayer.setX(bannerContainer.getX());
                alterLayer.setY(bannerContainer.getY());
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715829046439L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the binder's description and falls back to fallbackTitle when it is null or empty; the
     * result can still be null if every source is empty.
     */
    private String resolveSubText(AdViewBinder<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = data.getDescription();
        if (TextUtils.isEmpty(value)) {
            value = fallbackTitle();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers the applyMap title over its description; for example, title "" and description "Buy"
     * gives "Buy", and if both are empty the description is returned as it is.
     */
    private String fallbackTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = !TextUtils.isEmpty(title) ? title : description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same fallback as resolveSubText but starting from the binder's title, so if both binder
     * strings are empty, the title and sub text views show the same fallback text.
     */
    private String resolveMainText(AdViewBinder<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = data.getAdTitle();
        if (TextUtils.isEmpty(value)) {
            value = fallbackTitle();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoPlay = autoPlay;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickable = clickable;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A subclass may return a ViewGroup inside its layout to host the shake overlay; with the
     * default null, setNativeDate uses addShakeLayer instead, and only for shakeType 51.
     */
    @Nullable
    public ViewGroup getShakeLayer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty map leaves title and description unchanged; otherwise both are overwritten,
     * and a key missing from the map sets its field to null.
     */
    public void applyMap(Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != map && map.size() > 0) {
            this.title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.description = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * With this default null, setNativeDate skips the ad label step.
     */
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setShakeType(int shakeType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeType = shakeType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeEnabled = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setShowAdLabel(boolean label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.showAdLabel = label;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEventListener(NativeEventListener eventListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.eventListener = eventListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked, so a T that does not match bannerContainer's class fails with
     * ClassCastException at the caller; setNativeDate passes the result to bindViews as the image
     * container.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) bannerContainer;
    }

    /**
     * The list must be non-null; a null view is silently dropped.
     */
    public void addNonNull(List<View> list, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != view) {
            list.add(view);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public NativeEventListener getEventListener() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeEventListener eventListener = this.eventListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * The order is brand, container, icon, title, sub text, click view; null getters drop out, and
     * one view returned by two getters is added twice.
     */
    public List<View> collectClickViews() {
        long currentTimeMillis = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addNonNull(views, getBrandView());
        addNonNull(views, getBannerContainer());
        addNonNull(views, getIconView());
        addNonNull(views, getTitleView());
        addNonNull(views, getSubTextView());
        addNonNull(views, getClickView());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Public and also called by the constructor; each call builds a new ImageLoadCallback around
     * getImageView's view and replaces the listener, and does nothing when that view is null.
     */
    public void initShake() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView logoIView = getImageView();
        if (logoIView != null) {
            NativeEventListener nativeCallback = new ImageLoadCallback(logoIView);
            setEventListener(nativeCallback);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null data returns before any view is touched.
     */
    @Override
    public void setNativeDate(AdViewBinder<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715829046440L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 标题
        TextView mainTextView = getTitleView();
        // The text comes from resolveMainText, so an empty binder title shows the applyMap
        // fallback.
        if (null != mainTextView) {
            mainTextView.setText(resolveMainText(data));
        }
        // The label shows the binder's getLogoUrl string as text and is hidden when that string is
        // empty; its visibility is set on every call, so a reused view does not keep an earlier
        // state.
        TextView adLabelView = getAdLabelView();
        if (null != adLabelView) {
            String logoTitle = data.getLogoUrl();
            if (TextUtils.isEmpty(logoTitle)) {
                adLabelView.setVisibility(View.GONE);
            } else {
                adLabelView.setVisibility(View.VISIBLE);
                adLabelView.setText(logoTitle);
            }
        }

        // logo
        if (data.getDrawableRes() != 0) {
            // 如果有本地 drawable 资源，优先展示本地资源
            ImageView adLogoView = getAdLogoView();
            if (null != adLogoView) {
                adLogoView.setImageResource(data.getDrawableRes());
            }
            ViewUtils2.show(adLogoView);
        } else if (!TextUtils.isEmpty(data.getAdVersion())) {
            ImageView adLogoView = getAdLogoView();
            if (null != adLogoView) {
                ImageLoader.getInstance().displayImage(data.getAdVersion(), adLogoView, ImageCacheLoader.getImageConfig());
            }
            ViewUtils2.show(adLogoView);
        } else {
            ViewUtils2.hide(getAdLogoView());
        }

        // TextView treats a null brand name as empty text, which clears the view.
        TextView uiBrand = getBrandView();
        if (null != uiBrand) {
            uiBrand.setText(data.getBrandName());
        }
        // 正文子文描
        TextView subTextView = getSubTextView();
        if (null != subTextView) {
            subTextView.setText(resolveSubText(data));
        }
        // Runs after the text and images are set and before the binder calls below, so the
        // listener gets the same data the views show.
        if (eventListener != null) {
            eventListener.bindData(data);
        }

        // A subclass shake layer gets the overlay inflated into it as a child; without one, only
        // shakeType 51 adds an overlay beside the container. Each call with shake enabled inflates
        // another overlay.
        if (shakeEnabled) {
            ViewGroup shakeLayer = getShakeLayer();
            if (shakeLayer != null) {
                LayoutInflater.from(shakeLayer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeLayer, true);
            } else {
                if (shakeType == 51) {
                    addShakeLayer();
                }
            }
        }

        // Falls back to the first tag when the icon URL is null or empty, so iconUrl "" with tags
        // ["a.png"] loads "a.png"; INVISIBLE, used only when iconUrl ends up null, keeps the
        // view's space in the layout, unlike GONE.
        ImageView iconView = getIconView();
        if (iconView != null) {
            String iconUrl = data.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> tagList = data.getTagList();
                if (tagList != null && tagList.size() > 0) {
                    iconUrl = tagList.get(0);
                }
            }
            if (iconUrl != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconView, ImageCacheLoader.getImageConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        // The tags store the layout id and this renderer on the root, so any code holding the
        // container can read them back with getTag.
        ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup imageContainer = getContainer();
        // The binder gets this object as its AdCallback first, then the root and getContainer's
        // view (by default the same root), then the click views collected above.
        data.setAdCallback(this);
        data.bindViews(container, imageContainer);
        data.renderOnce(container, clickViews);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715829046440L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
