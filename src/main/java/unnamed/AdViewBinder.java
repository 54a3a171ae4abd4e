/*
 * Wraps a channel ad object of type T, exposing its text, icon and tag data through abstract
 * getters and packing some of them into a JSONObject. Binding starts at bindViews, which calls
 * prepareView at once and then posts renderViews on the main-thread handler after 200 ms;
 * renderViews passes the view to renderOnce, which calls registerClickViews only on its first
 * call. Ad events (shown, clicked, closed, result) are handed to TaskExecutor5 and then forwarded
 * to adListener when it is not null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道广告的模板抽象
 */
public abstract class AdViewBinder<T> {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by renderOnce and never cleared here, so registerClickViews runs at most once per
     * instance.
     */
    private boolean rendered;
    public List<String> tagKeys;

    public T adView;
    //主线程 Handler
    public Handler mainHandler;
    public AdEventListener3 adListener;
    public AdCallback adCallback;

    public AdViewBinder(T adView, @Nullable AdEventListener3 adListener) {
        this.adView = adView;
        setAdListener(adListener);
        // Bound to the main looper, so the delayed render from bindViews runs on the UI thread
        // whatever thread built this object.
        mainHandler = new Handler(Looper.getMainLooper());
        rendered = false;
    }


    public int getNativeRenderTag() {
        return R.id.tag_native_render;
    }

    abstract public List<String> getTagList();

    abstract public String getClickUrl();

    //获取Ad的标题
    abstract public String getAdTitle();


    abstract public String getDescription();

    //获取Icon的url地址
    abstract public String getIconUrl();

    //获取title的跳转文案
    abstract public String getTitleText();

    //获取品牌名称
    abstract public String getBrandName();

    //Icon 的 drawable 资源
    @DrawableRes
    abstract public int getDrawableRes();

    abstract public View getAdView();

    abstract public boolean isTemplate();

    /**
     * 渲染前准备 view，默认不做处理
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull final View view) {

    }


    /**
     * 刷新广告内容
     */

    public abstract void refreshAd();

    /**
     * @return 容器，默认返回 null
     */
    public ViewGroup getContainer(ViewGroup container) {
        return null;
    }

    private void renderViews(final View view, final ViewGroup container) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        // Reached only through the delayed post in bindViews.
        this.renderOnce(container, clickViews);
        DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void deliverResult(final IndexedValue indexedValue) {
        // The value is used only when the listener is an AdListenerRegistry; any other listener
        // gets onAdShown with no argument.
        TaskExecutor5.execute(() -> notifyAdResult(indexedValue), false);
    }

    private void notifyAdResult(IndexedValue indexedValue) {
        if (adListener != null) {
            if (adListener instanceof AdListenerRegistry) {
                ((AdListenerRegistry) adListener).addAdListener(indexedValue);
            } else {
                adListener.onAdShown();
            }
        }

    }

    public void postAdClosed() {
        TaskExecutor5.execute(() -> notifyAdClosed(), false);
    }

    private void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }


    public void postAdShown() {
        TaskExecutor5.execute(() -> notifyAdShown(), false);
    }

    private void notifyAdShown() {
        if (adListener != null) {
            adListener.onAdRequested();
        }
    }


    public void postAdClicked() {
        TaskExecutor5.execute(() -> notifyAdClicked(), false);
    }

    private void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    //监听渠道广告的事件
    public void setAdListener(@Nullable AdEventListener3 adListener) {
        this.adListener = adListener;
    }

    @Nullable
    public AdEventListener3 getAdListener() {
        return adListener;
    }

    /**
     * 对广告View进行渲染，点击区域只注册一次
     *
     * @param container
     * @param clickViews
     */
    public void renderOnce(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // The null token drops every pending message on this handler. For example, if bindViews is
        // called twice within 200 ms, the first queued render reaches here and cancels the second,
        // so click views are registered once.
        mainHandler.removeCallbacksAndMessages(null);

        if (!rendered) {
            rendered = true;
            registerClickViews(container, clickViews);
        } else {
            // Any call after the first only logs, leaving the existing click registration in
            // place.
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点击区域的处理
     *
     * @param container
     * @param clickViews
     */
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is swallowed, so the object is returned with whatever keys were added
        // before it.
        try {
            // Order of puts is title, icon URL, title text, tags, brand name; org.json removes a
            // key when its value is null, so missing fields are left out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), getTitleText());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTagList());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBrandName());
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * These defaults return null; subclasses override them when the channel provides the value.
     */
    public String getAppName2() {
        return null;
    }

    public String getAdVersion() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public String getLogoUrl() {
        return null;
    }

    public void bindViews(@NonNull ViewGroup container, @NonNull final View clickView) {
        prepareView(container, clickView);
        // With 200 ms, prepareView runs now and click registration about 200 ms later, unless a
        // renderOnce call clears the queue first.
        mainHandler.postDelayed(() -> renderViews(clickView, container), 200);
    }

}
