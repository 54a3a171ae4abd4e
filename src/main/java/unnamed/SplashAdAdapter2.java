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

    private SplashAD splashAd;
    private boolean tickReached;
    private boolean loaded;

    public SplashAdAdapter2(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem
            positionConfigItem, AdEventListener3 adEventListener, ViewStateHolder
            viewStateHolder, String sdkVersionName) {
        super(context, adSlot, positionConfigItem, adEventListener, viewStateHolder,
                sdkVersionName);
    }

    public static boolean setTickReached(SplashAdAdapter2 adapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.tickReached = z;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static void callReload(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(adapter.getError());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener3 listenerForClickCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void callLoadFailed(SplashAdAdapter2 adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setError(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String slotIdForNoAd(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String slotIdForExposure(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String slotIdForClick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static boolean setLoaded(SplashAdAdapter2 adapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = z;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdEventListener3 listenerForPresentCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    private void showIfReady(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateHolder holder = this.moduleIdText;
        boolean z = true;
        boolean z2 = holder != null && holder.getContainer() != null;
        boolean z3 = activity != null && !activity.isFinishing();
        if (!z2 || !this.moduleIdText.getContainer().isAttachedToWindow() || !z3) {
            z = false;
        }
        DebugLog3.logInfo(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        if (z) {
            splashAd.showAd(this.moduleIdText.getContainer());
        } else {
            DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SplashAD getSplashAd(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD ad = adapter.splashAd;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdEventListener3 listenerForTickCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForClick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForLoad(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void callNotifyError(SplashAdAdapter2 adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setError(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String slotIdForTick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 listenerForClose(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean setAdAvailable(SplashAdAdapter2 adapter, boolean adAvailable) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadSucceeded = adAvailable;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }

    public static AdEventListener3 listenerForTick(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean isTickReached(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adapter.tickReached;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdEventListener3 listenerForPresent(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String slotIdForPresent(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 listenerForLoadCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener3 listenerForCloseCheck(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String slotIdForDismiss(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static boolean isLoaded(SplashAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adapter.loaded;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void performLoseReport() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(this.winPrice);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performReport(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            DebugLog3.logDebug(this.codeId, StringDecoder.decode(new byte[]{}, new
                    byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new
                    byte[]{}, new byte[]{}) + this.positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            splashAd.sendLossNotification(i, 1, str);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reaches the SDK's internal JSON data through a chain of nested fields.
    public JSONObject getReflectedJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD ad = splashAd;
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass()
                .getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new
                byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue5,
                fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject reflectedJson = getReflectedJson();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showIfReady(activity);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForClick(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter2.listenerForClickCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForClick(SplashAdAdapter2.this).onAdClicked();
                }
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1715829045963L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForDismiss(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter2.listenerForCloseCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForClose(SplashAdAdapter2.this).onAdClosed();
                }
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1715829045963L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForExposure(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1715829045963L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long j) {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdAdapter2 adapter = SplashAdAdapter2.this;
                adapter.applyPrice(SplashAdAdapter2.getSplashAd(adapter).getECPM(),
                        SplashAdAdapter2.getSplashAd(SplashAdAdapter2.this).getECPMLevel());
                SplashAdAdapter2.setLoaded(SplashAdAdapter2.this, true);
                SplashAdAdapter2 adapter1 = SplashAdAdapter2.this;
                adapter1.applyMapExtras(SplashAdAdapter2.getSplashAd(adapter1).getExtraInfo());
                if (SplashAdAdapter2.listenerForLoadCheck(SplashAdAdapter2.this) != null) {
                    notifyLoaded();
                }
                long j1 = System.currentTimeMillis() - currentTimeMillis;
                if (j1 > 1715829045963L) {
                    System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog3.logInfo(SplashAdAdapter2.slotIdForPresent(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter2.listenerForPresentCheck(SplashAdAdapter2.this) != null) {
                    SplashAdAdapter2.listenerForPresent(SplashAdAdapter2.this).onAdRequested();
                }
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1715829045963L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long j) {
                long currentTimeMillis = System.currentTimeMillis();
                // Fires once when less than 900 ms of the countdown remain.
                if (j <= 900L && SplashAdAdapter2.listenerForTickCheck(SplashAdAdapter2.this) != null
                        && !SplashAdAdapter2.isTickReached(SplashAdAdapter2.this)) {
                    DebugLog3.logInfo(SplashAdAdapter2.slotIdForTick(SplashAdAdapter2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                    SplashAdAdapter2.listenerForTick(SplashAdAdapter2.this).onAdCompleted();
                    SplashAdAdapter2.setTickReached(SplashAdAdapter2.this, true);
                }
                long j1 = System.currentTimeMillis() - currentTimeMillis;
                if (j1 > 1715829045963L) {
                    System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                int i;
                String str;
                if (adError != null) {
                    i = adError.getErrorCode();
                    str = adError.getErrorMsg();
                } else {
                    i = 500;
                    str = "";
                }
                DebugLog3.logError(SplashAdAdapter2.slotIdForNoAd(SplashAdAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                SplashAdAdapter2.setAdAvailable(SplashAdAdapter2.this, false);
                if (SplashAdAdapter2.isLoaded(SplashAdAdapter2.this)) {
                    SplashAdAdapter2.this.dispatchEvent(i, str);
                    SplashAdAdapter2.callNotifyError(SplashAdAdapter2.this,
                            i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                } else {
                    SplashAdAdapter2.this.sendTrackingRequest("", 0, 3);
                    SplashAdAdapter2.callLoadFailed(SplashAdAdapter2.this,
                            i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    SplashAdAdapter2.callReload(SplashAdAdapter2.this);
                }
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1715829045963L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        if (TextUtils.isEmpty(this.placementId)) {
            splashAd = new SplashAD(context, codeId, adListener, 5000);
        } else {
            splashAd = new SplashAD(context, codeId, adListener, 5000,
                    this.placementId);
        }
        splashAd.fetchAdOnly();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreloadSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715829045964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
