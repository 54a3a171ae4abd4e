/*
 * Connects JSON commands from a web page to native feed ads, using the ad id read from each
 * command as the key. loadAd creates or reuses one wrapper per id and marks that id as not
 * rendered. It then attaches a listener that sends numeric status codes back through the callback
 * as a JSON string. The start event places the ad's own container into the host container and
 * reports the measured size. updatePosition stores the requested visibility for each id but only
 * moves an ad once its start event has marked it rendered. destroy sets a flag that the start and
 * message events, applyVisibility and updatePosition check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告控制类，由 H5 通过 JSON 数据控制广告的加载、显示、隐藏、定位与销毁。
 */
public class FeedAdController {
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Holds one wrapper per ad id for the life of the controller; showAd, hideAd, applyVisibility
     * and updatePosition all do nothing for an id that is not in this map.
     */
    private HashMap<String, RewardAdWrapper> components = new HashMap<>();   // 维护已加载的广告 对象
    /**
     * Set to false on every loadAd call and to true only in the start event; updatePosition
     * refuses to move a view until its entry is true.
     */
    private HashMap<String, Boolean> rendered = new HashMap<>();   // 维护广告渲染状态
    /**
     * Written only by updatePosition and read by applyVisibility and the retry event; an id with
     * no entry is treated as hidden.
     */
    private HashMap<String, Boolean> visibility = new HashMap<>(); // 维护广告渲染可见性

    private FeedAdContainerView container;
    /**
     * Window coordinates of the host container, filled once in the constructor and added to every
     * page offset in updatePosition.
     */
    private final int[] location;
    private Activity activity;
    /**
     * Only ever set to true, so after destroy the start and message events return early.
     */
    private boolean destroyed;

    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        location = new int[2];
        container.getLocationInWindow(location);
    }

    /**
     * H5 控制显示广告。
     *
     * @param data 广告数据，包含 adId 等信息
     * @return true 表示成功，false 表示失败
     */
    public boolean showAd(JSONObject data) {
        // Returns true only when a wrapper is already cached for the id, after calling onLoaded on
        // it; null data, an empty id or an unknown id return false.
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        RewardAdWrapper adWrapper = components.get(adId);
        if (adWrapper == null) {
            return false;
        }
        adWrapper.onLoaded();
        StringDecoder.decode(new byte[]{},new byte[]{});
        return true;
    }

    /**
     * 设置广告的渲染可见性
     *
     * @param data 广告数据
     */
    public void applyVisibility(JSONObject data) {
        // Unknown ids are ignored; a known id gets its stored visibility applied, and load is then
        // called on its wrapper.
        if (destroyed || components == null) {
            return;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        RewardAdWrapper adWrapper = components.get(adId);
        if (adWrapper != null) {
            AdParam adParam = adWrapper.getLoader();
            ViewGroup adContainer =null;
            adContainer = adParam.getContainer();
            Boolean visible = visibility.get(adId);
            boolean isVisible = visible != null && visible;

            container.setAdVisibility(adContainer, isVisible);
            adWrapper.load();
        }
    }

    /**
     * H5控制销毁广告
     */
    public void destroy() {
        // The flag is set before the container is cleared so that listener events arriving later
        // return early instead of touching a null container.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (components != null) {
            // Once the map is cleared, showAd and hideAd return false for every id until loadAd
            // runs again.
            components.clear();
        }
    }

    /**
     * H5 控制加载广告。
     */
    public RewardAdWrapper loadAd(JSONObject data, final ResultCallback9 callback) throws JSONException {
        // Returns null without data or an activity; otherwise it returns the cached or new wrapper
        // with a fresh listener attached.
        if (data == null || activity == null) {
            return null;
        }

        final String adId = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        float adWidth = (float) data.optDouble(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The width arrives in dp and is kept in pixels; zero or less later means the ad container
        // is sized to MATCH_PARENT.
        final int width = ImageUtils2.dpToPxRounded(adWidth);

        // One JSON object is shared by every event of this load, so each report also carries any
        // fields that earlier events put into it.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);

        RewardAdWrapper adWrapper = components.get(adId);
        // This runs even when a wrapper is reused, so the ad cannot be repositioned until its next
        // start event.
        rendered.put(adId, Boolean.FALSE);

        if (adWrapper == null) {
            FrameLayout adContainer = new FrameLayout(activity);
            final FrameLayout adContainerFinal = adContainer;
            // Gives the new container a provisional horizontal extent of the requested width
            // before any layout pass.
            if (width > 0) {
                adContainerFinal.setLeft(0);
                adContainerFinal.setRight(width);
            }
            AdParam adParam = new AdParam();
            adParam.setActivity(activity);
            adParam.setAdId(adId);
            adParam.setContainer(adContainerFinal);

            // The provider builds the wrapper from the param; storing it under the id lets later
            // commands find it.
            adWrapper = ComponentManager.Companion.getInstance().getAdProvider()
                    .createAd(adParam);
            components.put(adId, adWrapper);

            String tag_state = StringDecoder.decode(new byte[]{},new byte[]{}) + adId;
        }

        // 设置广告结果监听器
        adWrapper.setListener(new NoOpListener() {
            @Override
            public void onStart() {
                // Reports code 1, then moves the ad container into the host container and measures
                // it; nothing happens after destroy.
                if (destroyed) {
                    return;
                }
                // 标记该 adId 已完成渲染
                rendered.put(adId, Boolean.TRUE);
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                } catch (JSONException ignored) {
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                if (callback != null) {
                    callback.onResult(json.toString());
                }

                RewardAdWrapper adWrapper = components.get(adId);
                if (adWrapper == null) {
                    return;
                }
                AdParam adParam = adWrapper.getLoader();
                if (container == null) {
                    return;
                }
                if (adParam != null) {
                    ViewGroup adContainer = adParam.getContainer();
                    if (adContainer == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams;
                    // Adds the ad container to the host first and then reads its layout params,
                    // which this code needs to be non-null by now; for example, a width of 300 px
                    // is set as is, and 0 becomes MATCH_PARENT.
                    container.addAdView(width, adContainer);
                    adContainer.removeAllViews();
                    layoutParams = adContainer.getLayoutParams();
                    layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                    adContainer.setLayoutParams(layoutParams);
                    adWrapper.onPause(activity);
                    // The size report runs in a posted task so the new width can be laid out; it
                    // reports code 9 with the width converted back to dp.
                    adContainer.post(() -> {
                        try {
                            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 9);
                            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), ImageUtils2.pxToDpRounded(width));

                            final int actualHeight = adContainer.getHeight();
                            // If the height is not yet positive, a global layout listener reports
                            // it on the next layout pass, even if it is still zero, and then
                            // unregisters itself.
                            if (actualHeight <= 0) {
                                // 高度尚未确定，等布局完成后再上报
                                StringDecoder.decode(new byte[]{},new byte[]{});
                                StringDecoder.decode(new byte[]{},new byte[]{});
                                ViewTreeObserver.OnGlobalLayoutListener glListener = () -> {
                                    int h = adContainer.getHeight();
                                    try {
                                        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 9);
                                        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), ImageUtils2.pxToDpRounded(h));
                                        StringDecoder.decode(new byte[]{},new byte[]{});
                                        String byte_state = StringDecoder.decode(new byte[]{},new byte[]{}) + adId
                                                + StringDecoder.decode(new byte[]{},new byte[]{}) + width
                                                + StringDecoder.decode(new byte[]{},new byte[]{}) + h;
                                        if (callback != null) {
                                            callback.onResult(json.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // 回调拿到高度后主动卸载自身，避免反复回调与残留引用
                                    Object tag = adContainer.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adContainer.getViewTreeObserver()
                                                .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        adContainer.setTag(null);
                                    }
                                };

                                // 移除上一次残留的监听器，防止重复注册泄漏
                                Object oldTag = adContainer.getTag();
                                if (oldTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    adContainer.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldTag);
                                }
                                adContainer.setTag(glListener);
                                adContainer.getViewTreeObserver().addOnGlobalLayoutListener(glListener);
                            } else {
                                // 如果高度直接可用，直接使用
                                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), ImageUtils2.pxToDpRounded(actualHeight));
                                StringDecoder.decode(new byte[]{},new byte[]{});
                                String d_byte_state = StringDecoder.decode(new byte[]{},new byte[]{}) + adId
                                        + StringDecoder.decode(new byte[]{},new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{},new byte[]{}) + actualHeight;
                                if (callback != null) {
                                    callback.onResult(json.toString());
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    });
                }
            }

            @Override
            public void onRetry() {
                // Reports code 6 and then reapplies the visibility last stored for this id by
                // updatePosition.
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 6);
                } catch (JSONException ignored) {
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});

                RewardAdWrapper adWrapper = components.get(adId);
                if (adWrapper != null) {
                    AdParam adParam = adWrapper.getLoader();
                    ViewGroup adContainer = adParam.getContainer();
                    // 从保存的 visibility 状态恢复显隐
                    Boolean visible = visibility.get(adId);
                    boolean isVisible = visible != null && visible;
                    container.setAdVisibility(adContainer, isVisible);
                }
            }

            @Override
            public void onLoadEnd() {
                try {
                    // Reports code 4; unlike the start and message events, this one does not check
                    // the destroyed flag.
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public void onMessage(final String message) {
                if (destroyed) {
                    return;
                }
                try {
                    // Reports code 2; the message text is not added to the JSON report.
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                String cb_state = StringDecoder.decode(new byte[]{},new byte[]{}) + message;
            }

            @Override
            public void onResume() {
                try {
                    // Reports code 3 through the same shared JSON object.
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
            }
        });

        // Called only after the listener is attached, so any event it raises reaches the new
        // listener.
        adWrapper.onRewardEarned();

        return adWrapper;
    }

    /**
     * H5 控制隐藏广告
     * @return true 表示广告存在，false 表示广告不存在
     */
    public boolean hideAd(JSONObject data) {
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            RewardAdWrapper adWrapper = components.get(adId);
            if (adWrapper != null) {
                // The wrapper stays in the map after reset, so showAd and applyVisibility can
                // still reach it.
                adWrapper.reset();
                StringDecoder.decode(new byte[]{},new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 更新广告视图的位置和显示状态。
     */
    public void updatePosition(JSONObject data) {
        if (data == null) {
            return;
        }
        // Page offsets arrive in dp and are converted to pixels relative to the host container.
        int left = ImageUtils2.dpToPxRounded((float) data.optDouble(StringDecoder.decode(new byte[]{},new byte[]{})));
        int top = ImageUtils2.dpToPxRounded((float) data.optDouble(StringDecoder.decode(new byte[]{},new byte[]{})));

        // 获取广告ID
        String adId = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean visibility = data.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean animation = data.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Stored before the rendered check, so a visibility sent before rendering is still used
        // later by applyVisibility or the retry event.
        FeedAdController.this.visibility.put(adId, visibility);

        final RewardAdWrapper adWrapper = components.get(adId);
        // 广告渲染完成（rendered）后才移动视图
        if (adWrapper == null || !Boolean.TRUE.equals(rendered.get(adId))) {
            return;
        }

        if(destroyed){
            return;
        }
        AdParam adParam = adWrapper.getLoader();
        if (adParam == null) {
            return;
        }
        ViewGroup adContainer = adParam.getContainer();
        if (adContainer == null) {
            return;
        }

        // Adding the window location turns page offsets into window coordinates; for example, a
        // host at y=200 and a top offset of 50 px give y=250.
        container.updateAdPosition(adContainer, left + location[0], top + location[1], visibility, animation);
    }

}
