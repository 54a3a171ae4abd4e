/*
 * Wraps a SplashAD splash ad for a bidding framework. releaseResources creates the SDK object with
 * a listener and fetches an ad without showing it. That listener's callbacks record price and
 * state and forward events to the inherited listener, and showAd later puts the fetched ad into
 * the holder's container. The fields splashAd, loaded and tickReached are shared between the outer
 * instance and the anonymous listener, which reaches them through the static accessors below.
 * releaseResources must run before showing, reporting or reflection, since splashAd stays null
 * until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter2 extends BiddingRewardAd {

    /**
     * Null until releaseResources assigns it. performReport and performLoseReport check for null;
     * showIfReady and getReflectedJson use it directly, so they need a prior releaseResources
     * call.
     */
    private SplashAD splashAd;
    /**
     * Latch set by onADTick right after it calls onAdCompleted. Nothing in this class resets it,
     * so that callback fires at most once per adapter instance.
     */
    private boolean tickReached;
    /**
     * Set to true by onADLoaded and never cleared here. onNoAD reads it to choose between the
     * post-load error branch and the load-failure branch.
     */
    private boolean loaded;

    /**
     * Passes every argument straight to the BiddingRewardAd constructor; the SDK object is created
     * later, in releaseResources.
     */
    public SplashAdAdapter2(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem
            positionConfigItem, AdEventListener3 adEventListener, ViewStateHolder
            viewStateHolder, String sdkVersionName) {
        super(context, adSlot, positionConfigItem, adEventListener, viewStateHolder,
                sdkVersionName);
    }

    /**
     * Stores the flag on the given adapter and returns the same value it was passed, so a call can
     * also serve as an expression.
     */
    public static boolean setTickReached(SplashAdAdapter2 adapter, boolean tickReached) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.tickReached = tickReached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickReached;
    }

    /**
     * Hands notifyLoadFailed whatever getError currently returns, so the message must already be
     * stored through setError. onNoAD does this by calling callLoadFailed just before.
     */
    public static void callReload(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other listenerFor... methods, returns the adapter's inherited listener field as it
     * is at call time. Each callback reads it once for its null check and again to invoke it.
     */
    public static AdEventListener3 listenerForClickCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only stores the message through setError. The failure itself is reported by callReload,
     * which reads that message back.
     */
    public static void callLoadFailed(SplashAdAdapter2 adapter, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every slotIdFor... method, returns the inherited codeId, which the callbacks pass as
     * the first argument of their DebugLog3 calls.
     */
    public static String slotIdForNoAd(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String slotIdForExposure(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String slotIdForClick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the value written, in the same way as setTickReached.
     */
    public static boolean setLoaded(SplashAdAdapter2 adapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdEventListener3 listenerForPresentCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shows the fetched ad only if the holder and its container exist, the container is attached
     * to a window, and the activity is non-null and not finishing. Otherwise it reports an error
     * instead.
     */
    private void showIfReady(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder holder = this.viewStateHolder;
        boolean canShow = true;
        // Computed first so that a null holder or container short-circuits the next test before
        // isAttachedToWindow is called on it.
        boolean hasContainer = holder != null && holder.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // Example: a container that exists but is detached from its window gives canShow false,
        // even with a live activity.
        if (!hasContainer || !this.viewStateHolder.getContainer().isAttachedToWindow() || !activityAlive) {
            canShow = false;
        }
        DebugLog3.logInfo(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // The SDK draws the ad into this container, so splashAd must already have been fetched
            // through releaseResources.
            splashAd.showAd(this.viewStateHolder.getContainer());
        } else {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On failure, dispatchEvent gets the fixed code -500 and setError then records a
            // message. No ad is shown and nothing is retried here.
            dispatchEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns splashAd without a null check. onADLoaded relies on it being set, because that
     * callback comes from the SDK object itself.
     */
    public static SplashAD getSplashAd(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD ad = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdEventListener3 listenerForTickCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForClick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForLoad(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Has the same body as callLoadFailed. onNoAD uses it in the branch taken after a successful
     * load, where no load-failure notification follows.
     */
    public static void callNotifyError(SplashAdAdapter2 adapter, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String slotIdForTick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 listenerForClose(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loadSucceeded field rather than a field of this class; onNoAD passes
     * false.
     */
    public static boolean setAdAvailable(SplashAdAdapter2 adapter, boolean adAvailable) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadSucceeded = adAvailable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }

    public static AdEventListener3 listenerForTick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADTick reads this alongside its threshold and listener checks. It stays false until the
     * first tick that passes all three.
     */
    public static boolean isTickReached(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tickReached = adapter.tickReached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickReached;
    }

    public static AdEventListener3 listenerForPresent(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String slotIdForPresent(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 listenerForLoadCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForCloseCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String slotIdForDismiss(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * onNoAD reads this to pick its branch.
     */
    public static boolean isLoaded(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = adapter.loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Always returns true, with no check of state or configuration.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends the SDK a win notification carrying the inherited winPrice field. It does nothing
     * while splashAd is still null.
     */
    @Override
    public void performLoseReport() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes winPrice, the constant 1 and the winning source id to the SDK's loss notification.
     * The guard skips both the log and the notification before releaseResources has created
     * splashAd.
     */
    @Override
    public void performReport(String bidWinActAdSourceId, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            // Logs, in this order, the position key from getAdSource, positionId, the winner's
            // source id and the price.
            DebugLog3.logDebug(this.codeId, StringDecoder.decode(new byte[]{}, new
                    byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new
                    byte[]{}, new byte[]{}) + this.positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bidWinActAdSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            splashAd.sendLossNotification(winPrice, 1, bidWinActAdSourceId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reaches the SDK's internal JSON data through a chain of nested fields.
    public JSONObject getReflectedJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // splashAd must be non-null, because ad.getClass() throws a NullPointerException
        // otherwise. That exception, like any reflection failure, leaves through the throws
        // Throwable clause.
        SplashAD ad = splashAd;
        // The first field is looked up against the grandparent class of the SDK object's runtime
        // type, so a change in that class hierarchy changes where this hop searches.
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass()
                .getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new
                byte[]{}));
        // Each following hop searches the runtime class of the previous value. A null at any step
        // makes the next getClass call throw.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop searches the superclass of the fifth value and casts the result. Anything
        // other than a JSONObject there throws ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue5,
                fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Returns the reflected JSONObject rather than the SplashAD itself, and lets any failure of
     * the reflection chain propagate to the caller.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject reflectedJson = getReflectedJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every readiness check and the whole error path live in showIfReady.
        showIfReady(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates splashAd with a new listener and starts a fetch-only load. Results arrive later
     * through that listener's callbacks, not before this method returns.
     */
    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reaches adapter state through the static accessors with
        // SplashAdAdapter2.this, so each callback acts on the instance that created it.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click under codeId, then forwards it as onAdClicked only when a
                // listener is set.
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForClick(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter2.listenerForClickCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForClick(SplashAdAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's dismissal is forwarded as the listener's onAdClosed, again only when a
                // listener is set.
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForDismiss(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter2.listenerForCloseCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForClose(SplashAdAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is only logged; no listener method is called for it.
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForExposure(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdAdapter2 adapter = SplashAdAdapter2.this;
                // Passes the SDK's ECPM value and ECPM level to applyPrice, reading splashAd twice
                // through getSplashAd.
                adapter.applyPrice(SplashAdAdapter2.getSplashAd(adapter).getECPM(),
                        SplashAdAdapter2.getSplashAd(SplashAdAdapter2.this).getECPMLevel());
                // Set before notifyLoaded, so an onNoAD that arrives afterwards sees loaded and
                // takes the error-dispatch branch instead of the load-failure branch.
                SplashAdAdapter2.setLoaded(SplashAdAdapter2.this, true);
                SplashAdAdapter2 adapter1 = SplashAdAdapter2.this;
                // The SDK's extra-info map is handed to applyMapExtras before any listener hears
                // of the load.
                adapter1.applyMapExtras(SplashAdAdapter2.getSplashAd(adapter1).getExtraInfo());
                // With no listener, the price, flag and extras are still recorded, but
                // notifyLoaded is not called.
                if (SplashAdAdapter2.listenerForLoadCheck(SplashAdAdapter2.this) != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForPresent(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's present event is forwarded as onAdRequested.
                if (SplashAdAdapter2.listenerForPresentCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForPresent(SplashAdAdapter2.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long currentTimeMillis = System.currentTimeMillis();
                // Fires once when less than 900 ms of the countdown remain.
                if (millisUntilFinished <= 900L && SplashAdAdapter2.listenerForTickCheck(SplashAdAdapter2.this) != null
                        && !SplashAdAdapter2.isTickReached(SplashAdAdapter2.this)) {
                    DebugLog3.logInfo(SplashAdAdapter2.slotIdForTick(SplashAdAdapter2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    // The callback runs before the latch is set.
                    SplashAdAdapter2.listenerForTick(SplashAdAdapter2.this).onAdCompleted();
                    SplashAdAdapter2.setTickReached(SplashAdAdapter2.this, true);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // A null adError falls back to code 500 and an empty message, so logging and the
                // concatenations below still have values.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                DebugLog3.logError(SplashAdAdapter2.slotIdForNoAd(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Cleared before either branch below runs.
                SplashAdAdapter2.setAdAvailable(SplashAdAdapter2.this, false);
                // After a successful load, it dispatches the SDK's code and message and stores the
                // combined text through callNotifyError. Before any load, it takes the failure
                // path in the else branch.
                if (SplashAdAdapter2.isLoaded(SplashAdAdapter2.this)) {
                    SplashAdAdapter2.this.dispatchEvent(errorCode, errorMsg);
                    SplashAdAdapter2.callNotifyError(SplashAdAdapter2.this,
                            errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // Sends a tracking request with "", 0 and 3 before the failure is reported.
                    SplashAdAdapter2.this.sendTrackingRequest("", 0, 3);
                    // The order matters: callLoadFailed stores the message first, and callReload
                    // then reads it back through getError for notifyLoadFailed.
                    SplashAdAdapter2.callLoadFailed(SplashAdAdapter2.this,
                            errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    SplashAdAdapter2.callReload(SplashAdAdapter2.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829045963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "", so either one picks the constructor
        // without a placement id.
        if (TextUtils.isEmpty(this.placementId)) {
            // Both constructors get the same context, codeId, listener and 5000 argument; only the
            // placement id differs.
            splashAd = new SplashAD(context, codeId, adListener, 5000);
        } else {
            splashAd = new SplashAD(context, codeId, adListener, 5000,
                    this.placementId);
        }
        // fetchAdOnly loads without displaying. Display happens later, when showAd passes a
        // container to splashAd.showAd.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreloadSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829045964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
