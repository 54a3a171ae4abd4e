/*
 * Loads a splash ad through the CSJ SDK (TTAdSdk), keeps the rendered ad, shows it in the
 * view-state holder's container and turns SDK show, click and close callbacks into calls on the
 * base listener. The load starts in releaseResources, which builds an AdSlot with buildAdSlot;
 * only onSplashRenderSuccess fills splashAd, so showAd, getCurrentAd and fetchBiddingJson depend
 * on that callback having run first. When useIcon is set, showAd also registers a ClickEyeHolder
 * and hands the ad to the SplashClickEyeManager singleton so it can shrink into a small floating
 * view; the close callback, checkClickEyeState and the holder all read or clear that shared
 * singleton. For bidding, getAdToken asks the SDK for a token from the same slot, and getAdObject
 * pulls a JSON object out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdapter extends BaseAdLoader {

    /**
     * Null until onSplashRenderSuccess stores the rendered ad; before that showAd does nothing and
     * getCurrentAd returns null.
     */
    private CSJSplashAd splashAd;
    /**
     * Fixed at construction from the position config; selects the custom slot sizing in
     * buildAdSlot and the click-eye path in showAd and the close callback.
     */
    private final boolean useIcon;
    /**
     * Assigned only by showClickEye, so it stays null when useIcon is off or the ad was never
     * shown, and checkClickEyeState then skips its check.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * Holds the listener that showClickEye registered on the ad.
     */
    private CsjSplashAdapter.ClickEyeHolder clickEyeListener;

    /**
     * positionConfigItem must be non-null, because isUseIcon is read from it here.
     */
    public CsjSplashAdapter(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String adId) {
        super(context, adSlot, positionConfigItem, adEventListener, viewStateHolder, adId);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Does nothing when the ad or its splash view is null; otherwise wires the ad to a new
     * ClickEyeHolder and to the shared manager.
     */
    private void showClickEye(Activity activity, CSJSplashAd ad, View splashView) {
        long timeMillis = System.currentTimeMillis();
        if (ad != null && splashView != null) {
            // The holder captures the container and the click-eye flag as they are now, so later
            // changes in viewStateHolder do not reach it.
            this.clickEyeListener = new CsjSplashAdapter.ClickEyeHolder(activity, ad, this.viewStateHolder.getContainer(), splashView, this.viewStateHolder.isClickEyeEnabled());
            ad.setSplashClickEyeListener(this.clickEyeListener);
            this.clickEyeManager = SplashClickEyeManager.getInstance();
            // The manager receives the ad, its splash view and the activity window's decor view,
            // so the activity must already have a window.
            this.clickEyeManager.setSplashAd(ad, splashView, activity.getWindow().getDecorView());
            timeMillis = System.currentTimeMillis() - timeMillis;
            if (timeMillis > 1715829046050L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            timeMillis = System.currentTimeMillis() - timeMillis;
            if (timeMillis > 1715829046050L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Logs whether the click-eye view was shown; when useIcon is set but clickEyeManager is still
     * null, neither branch logs anything.
     */
    private void checkClickEyeState() {
        long timeMillis = System.currentTimeMillis();
        if (this.useIcon && this.clickEyeManager != null) {
            boolean clickEyeShown = this.clickEyeManager.isClickEyeShown();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + clickEyeShown;
            DebugLog3.logWarn(null, message);
            // The toast appears only when AppBootstrap.isFeatureOn() is true and the click-eye
            // view did not show, making that case visible on screen.
            if (AppBootstrap.isFeatureOn() && !clickEyeShown) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!this.useIcon) {
            DebugLog3.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object getCurrentAd() {
        long timeMillis = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAd;
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return splashAd;
    }

    @Override
    public String getAdToken() {
        long timeMillis = System.currentTimeMillis();
        AdSlot slot = this.buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 3);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        JSONObject json = this.fetchBiddingJson();
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    // Reads a JSON object out of the SDK's internal splash ad objects by reflection.
    public JSONObject fetchBiddingJson() throws Throwable {
        long timeMillis = System.currentTimeMillis();
        // Follows two fields down from splashAd, then calls a method on the last object; names are
        // given as encoded strings. A missing field or method makes ReflectUtils throw, and a
        // result that is not a JSONObject fails the cast with ClassCastException.
        ReflectUtils reflect = ReflectUtils.reflect(this.splashAd);
        ReflectUtils field = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reflect = ReflectUtils.reflect((Object) field.get());
        field = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reflect = ReflectUtils.reflect((Object) field.get());
        JSONObject json = (JSONObject) reflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long timeMillis = System.currentTimeMillis();
        if (this.splashAd != null && this.viewStateHolder != null && this.viewStateHolder.getContainer() != null) {
            // The splash view is put into the container first; the click-eye setup then uses the
            // same ad's splash view.
            this.splashAd.showSplashView(this.viewStateHolder.getContainer());
            if (this.useIcon) {
                DebugLog3.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.showClickEye(activity, this.splashAd, this.splashAd.getSplashView());
            } else {
                DebugLog3.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void releaseResources() {
        long timeMillis = System.currentTimeMillis();
        AdSlot slot = this.buildAdSlot();
        // The ad-native instance comes from the base class, and 5000 is passed as the SDK's load
        // timeout in milliseconds.
        this.createAdNative().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long timeMillis = System.currentTimeMillis();
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046049L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long timeMillis = System.currentTimeMillis();
                CsjSplashAdapter.this.notifyLoadFailed(CsjSplashAdapter.this.getError());
                CsjSplashAdapter.this.setError(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046049L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long timeMillis = System.currentTimeMillis();
                CsjSplashAdapter.this.notifyLoadFailed(CsjSplashAdapter.this.getError());
                CsjSplashAdapter.this.setError(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046049L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long timeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the ad here is what lets showAd, getCurrentAd and fetchBiddingJson work
                // later.
                CsjSplashAdapter.this.splashAd = ad;
                CsjSplashAdapter.this.applyExtras(ad.getMediaExtraInfo());
                if (CsjSplashAdapter.this.listener != null) {
                    notifyLoaded();
                }

                // Only ads whose interaction type is 4 get an AppDownloadListener bound to this
                // adapter.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadListener(CsjSplashAdapter.this));
                }

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long timeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjSplashAdapter.this.listener != null) {
                            CsjSplashAdapter.this.listener.onAdRequested();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1715829046049L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long timeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Runs before the listener callbacks and before the clearing below, so the
                        // logged state is the click-eye state at close time.
                        CsjSplashAdapter.this.checkClickEyeState();
                        if (closeType == 1) {
                            DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (CsjSplashAdapter.this.listener != null) {
                                CsjSplashAdapter.this.listener.onAdClosed();
                            }
                        } else {
                            // True only for close types 2 and 4, the ones that earn onAdRewarded.
                            boolean finished = closeType == 2 || closeType == 4;
                            if (!finished && closeType != 3) {
                                if (CsjSplashAdapter.this.listener != null) {
                                    CsjSplashAdapter.this.listener.onAdClosed();
                                }
                            } else if (!finished) {
                                DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (CsjSplashAdapter.this.listener != null) {
                                    CsjSplashAdapter.this.listener.onAdClosed();
                                }
                            } else {
                                DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (CsjSplashAdapter.this.listener != null) {
                                    CsjSplashAdapter.this.listener.onAdRewarded();
                                    CsjSplashAdapter.this.listener.onAdClosed();
                                }
                            }
                        }

                        // When useIcon is set and no click-eye view appeared, the singleton is
                        // cleared here; once it has shown, clearing is left to ClickEyeHolder's
                        // close or attach callbacks.
                        boolean clickEyeShown = SplashClickEyeManager.getInstance().isClickEyeShown();
                        if (CsjSplashAdapter.this.useIcon && !clickEyeShown) {
                            SplashClickEyeManager.getInstance().clear();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1715829046049L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long timeMillis = System.currentTimeMillis();
                        DebugLog3.logInfo(CsjSplashAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjSplashAdapter.this.listener != null) {
                            CsjSplashAdapter.this.listener.onAdClicked();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1715829046049L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046049L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, 5000);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * With useIcon set, the slot asks for an image of the container's size. For example, a
     * 720x1280 container gives 720x1280, a container not yet laid out at 0x0 falls back to the app
     * screen size, and a null container keeps the 1080x1920 default. Without useIcon the base
     * class builds the slot.
     */
    public AdSlot buildAdSlot() {
        long timeMillis = System.currentTimeMillis();
        AdSlot slot;
        if (this.useIcon) {
            AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = this.viewStateHolder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // Ad markup from a won bid is attached only when present, so a plain load carries no
            // bid.
            if (!TextUtils.isEmpty(this.adm)) {
                builder.withBid(this.adm);
            }

            // Bid parameters are applied after sizing and before build, so they go into the same
            // builder.
            this.applyBidParams(builder);
            slot = builder.build();
        } else {
            slot = super.buildAdSlot();
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1715829046050L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }


    /**
     * Receives the SDK's click-eye events for one shown splash ad and, when enabled, attaches the
     * floating view to the container through the shared manager. The activity is held softly, and
     * each use checks that it is still there.
     */
    public static class ClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {

        private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A soft reference lets the activity be reclaimed; get() can return null, which
         * showClickEyeView and finishActivity both check.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;
        /**
         * When false, showClickEyeView attaches nothing even though the manager is still marked as
         * shown.
         */
        private boolean clickEyeEnabled = false;

        public ClickEyeHolder(Activity activity, CSJSplashAd splashAd, ViewGroup container, View clickEyeView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            long timeMillis = System.currentTimeMillis();
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            timeMillis = System.currentTimeMillis() - timeMillis;
            if (timeMillis > 1715829046050L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Finishes the host activity if it is still alive.
        private void finishActivity() {
            long timeMillis = System.currentTimeMillis();
            if (this.activityRef.get() == null) {
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046050L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                this.activityRef.get().finish();
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046050L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long timeMillis = System.currentTimeMillis();
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isClickEyeShown();
            manager.clear();
            timeMillis = System.currentTimeMillis() - timeMillis;
            if (timeMillis > 1715829046050L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long timeMillis = System.currentTimeMillis();
            DebugLog3.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager.getInstance().setClickEyeShown(true);
            this.showClickEyeView(ad);
            timeMillis = System.currentTimeMillis() - timeMillis;
            if (timeMillis > 1715829046050L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Attaches only when the activity is still reachable, the ad and container are non-null,
         * and click-eye is enabled; otherwise it returns with nothing attached.
         */
        private void showClickEyeView(CSJSplashAd ad) {
            long timeMillis = System.currentTimeMillis();
            if (this.activityRef.get() != null && this.splashAd != null && this.container != null) {
                if (!this.clickEyeEnabled) {
                    timeMillis = System.currentTimeMillis() - timeMillis;
                    if (timeMillis > 1715829046050L) {
                        System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    CSJSplashAd clickEyeAd = ad;
                    SplashClickEyeManager.getInstance().attachClickEye(this.clickEyeView, this.container, new SplashClickEyeManager.SplashClickEyeListener() {
                        @Override
                        public void onAttached() {
                            long timeMillis = System.currentTimeMillis();
                            clickEyeAd.showSplashClickEyeView(ClickEyeHolder.this.container);
                            SplashClickEyeManager.getInstance().clear();
                            timeMillis = System.currentTimeMillis() - timeMillis;
                            if (timeMillis > 1715829046049L) {
                                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onStart(int state) {
                            long timeMillis = System.currentTimeMillis();
                            timeMillis = System.currentTimeMillis() - timeMillis;
                            if (timeMillis > 1715829046049L) {
                                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    });
                    timeMillis = System.currentTimeMillis() - timeMillis;
                    if (timeMillis > 1715829046050L) {
                        System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            } else {
                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1715829046050L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }
}
