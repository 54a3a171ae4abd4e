/*
 * Wraps a Baidu SDK splash ad so it can run inside the loader framework that BaseAdLoader2
 * provides. doLoad builds request parameters sized to the screen, creates the SplashAd with the
 * inherited codeId and an anonymous interaction listener, sets the app sid and starts the load.
 * SDK callbacks then feed back into the adapter: cache success records the eCPM when price bidding
 * is on and calls notifyLoaded; failure stores the SDK message and calls notifyLoadFailed;
 * presentation reports a bidding win; dismiss and click go to the inherited listener. The static
 * accessors let that listener read the inherited codeId, listener and splashAd fields. doLoad must
 * run before showAd, because only doLoad assigns splashAd; destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdAdapter extends BaseAdLoader2 {
    /**
     * Stays null until doLoad runs, and each later doLoad call replaces it with a new SDK ad.
     * showAd, getAdObject and the bidding calls all act on whichever instance was created last.
     */
    private SplashAd splashAd;

    public SplashAdAdapter(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener3 adEventListener, ViewStateHolder baiduAdConfig, String positionBusId) {
        super(context, baseAdSlot, positionConfigItem, adEventListener, baiduAdConfig, positionBusId);
    }

    // Static accessors used by the splash listener below; each also runs an elapsed-time check.
    public static String getSlotIdForLpClosed(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every String accessor here returns this same inherited codeId, whatever its name says.
        // So every log tag the splash callbacks use is the slot's codeId.
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getAdListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every listener accessor returns the same inherited listener field. The callbacks below
        // null-check through one accessor and call through another, and both reads give the same
        // object unless the field changes in between.
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotKey(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getPlacementId(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static void reportEcpm(SplashAdAdapter adapter, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        // The boxed Double goes straight to the inherited setEcpm. The primitive price from the
        // cache-success callback is auto-boxed on the way in.
        adapter.setEcpm(price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotName(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getPresentListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void loadNextAdSource(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads back whatever getError holds right now, so the message that reaches
        // notifyLoadFailed is the one setLoadError just stored. The failure callback depends on
        // that order.
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotCode(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getDismissListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getClickListenerOrNull(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getLoadedListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 getClosedListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForLog(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static SplashAd getSplashAd(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if called before doLoad. The presentation and cache-success callbacks only
        // run after the SDK ad exists, so they can read it here.
        SplashAd splashAd = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    public static String getSlotTag(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getShowListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setLoadError(SplashAdAdapter adapter, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the SDK error text on the adapter. The failure path reads it back when it reports
        // the failed load.
        adapter.setError(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 getClickListener(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotId(SplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the base class's parameter builder, so any shared settings it adds are kept.
        // The size and extras below are layered on top.
        RequestParameters.Builder builder = buildRequestParameters();
        // Height and width are in density-independent pixels, not raw pixels. For example, a 1080
        // by 2340 pixel screen at density 3.0 gives width 360 and height 780. Three extra
        // key-value pairs are then added before build.
        RequestParameters requestParameters = builder.setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // Passes the application context rather than the loader's context, so the SDK ad is not
        // tied to an activity's lifetime. The anonymous listener reaches the adapter through
        // SplashAdAdapter.this.
        splashAd = new SplashAd(context.getApplicationContext(), codeId,requestParameters, new SplashInteractionListener() {
            //广告关闭
            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the dismissal under the codeId. If a listener is set, it is told the ad
                // closed.
                DebugLog3.logInfo(getSlotKey(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListener(SplashAdAdapter.this) != null) {
                    getClosedListener(SplashAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告被点击
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click under the codeId. If a listener is set, it receives onAdClicked.
                DebugLog3.logInfo(getSlotCode(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerOrNull(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告展示
            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(getSlotId(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On presentation, the listener is sent onAdRequested rather than a separate shown
                // event.
                if (getPresentListener(SplashAdAdapter.this) != null) {
                    getShowListener(SplashAdAdapter.this).onAdRequested();
                }
                // Once the ad is on screen, it reports a bidding win to the SDK, using the ad's
                // own eCPM level as the winning price. The debug line before it records the
                // position key, the codeId and that eCPM level.
                if (getSplashAd(SplashAdAdapter.this) != null) {
                    DebugLog3.logDebug(getSlotName(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + SplashAdAdapter.this.getAdSource().getPositionKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(SplashAdAdapter.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getSplashAd(SplashAdAdapter.this).getECPMLevel());
                    //竞胜调用
                    getSplashAd(SplashAdAdapter.this).biddingSuccess(getSplashAd(SplashAdAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告拉取失败
            @Override
            public void onAdFailed(String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error, stores it, then reports the failed load. The order matters
                // because loadNextAdSource reads the error back with getError.
                DebugLog3.logError(getSlotTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setLoadError(SplashAdAdapter.this, errorMessage);
                loadNextAdSource(SplashAdAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告加载完成
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告物料缓存成功
            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(getSlotIdForLog(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Load success is reported here, after the ad material is cached, not when the ad
                // is first loaded. With price bidding, the eCPM level is parsed and stored before
                // notifyLoaded, so whatever notifyLoaded triggers can already read the price.
                if (isPriceBidding()) {
                    double price = parsePrice(getSplashAd(SplashAdAdapter.this).getECPMLevel());
                    reportEcpm(SplashAdAdapter.this, price);
                }
                if (getAdListener(SplashAdAdapter.this) != null) {
                    // notifyLoaded is skipped when no listener is set. In that case the framework
                    // gets no load signal from this adapter.
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告物料缓存失败
            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // lp页面关闭
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener is called.
                DebugLog3.logInfo(getSlotIdForLpClosed(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045889L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app id from the app configuration must be set before load. load then starts the
        // request, and every result comes back through the listener above.
        splashAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        splashAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one private field of the SDK ad, then a private field of that object, by
        // reflection. It returns whatever object sits at the end. If either field cannot be read,
        // the exception passes to the caller through the throws clause.
        Object info = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void onBiddingFail(AdLoader reason) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the bidding loss first. The SDK is told only if an ad instance
        // exists, so a loss reported before doLoad stops here.
        super.onBiddingFail(reason);
        if (splashAd != null) {
            String price = getPriceStatus();
            // The price status and the report map built from the loss reason are logged with the
            // position key and codeId. Both are then passed as-is to the SDK's biddingFail.
            HashMap map = buildReportMap(reason);
            DebugLog3.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            splashAd.biddingFail(price, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports the splash source type, whatever state the adapter is in.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores the activity argument and shows on the current top activity instead. If there is
        // none, the message is logged and stored with setError, and nothing is shown. Otherwise
        // the code assumes doLoad has already created splashAd.
        if (AppBootstrap.getTopActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logError(codeId, message);
            setError(message);
        } else {
            splashAd.show(AppBootstrap.getTopActivity());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed if one was created. The field is
        // not cleared, so it still points to the destroyed instance afterwards.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes entirely from the base class. This method does not query the SDK ad's
        // own state.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045890L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
