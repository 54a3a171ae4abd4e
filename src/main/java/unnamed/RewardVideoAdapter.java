/*
 * Adapts a rewarded-video ad from the com.qq.e SDK to the shared bidding-ad base class. The
 * constructor builds a per-instance position key and a list of report tags. releaseResources
 * creates the SDK ad with an anonymous listener and starts loading. That listener records price
 * and extras and forwards load, show, click, reward, completion, close and error events to the
 * inherited listener. showAd registers the key and tags with AdActivityTracker before showing, and
 * the show and error callbacks release that key; bid results go back to the SDK through the two
 * report methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingRewardAd {
    private RewardVideoAD rewardVideoAd;

    /**
     * Makes onADLoad act only once, and tells onError whether a failure happened after a load
     * (show-time) or during loading.
     */
    private boolean loaded = false;
    /**
     * Used as the AdActivityTracker key between showAd and onADShow or onError.
     */
    private String positionKey;
    private ArrayList<String> reportTags;
    /**
     * Set as soon as showAD is called, so a second showAd call is refused and isShown reports true
     * before the SDK itself does.
     */
    private boolean showRequested = false;

    public RewardVideoAdapter(Context context,
                              BaseAdSlot adSlot,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdEventListener3 adEventListener3,
                              ViewStateHolder viewStateHolder,
                              String certificationId) {
        super(context, adSlot, positionConfigItem, adEventListener3, viewStateHolder, certificationId);
        // Appending hashCode keeps keys apart when two adapters share the same position type, so
        // one instance's release cannot clear another's registration.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionConfigItem.getAdPositionType() + hashCode();
        reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    /**
     * Builds the SDK listener, creates the ad and calls loadAD; until this runs rewardVideoAd is
     * null, so showAd, performReport and performLoseReport do nothing.
     */
    @Override
    public void releaseResources() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The click statistic's override flag comes from the tracker's repeated-touch
                    // check, taken before the click is forwarded.
                    adStatistic.setEnabledOverride(AdActivityTracker.getInstance().isTouchRepeated());
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                // Close forwards completion first and then closed, with the repeated-touch flag
                // refreshed between them.
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdCompleted();
                    adStatistic.setEnabledOverride(AdActivityTracker.getInstance().isTouchRepeated());
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }

            @Override
            public void onADLoad() {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Repeated load callbacks return here, so price, extras and the loaded
                // notification are applied once per adapter.
                if (loaded) {
                    return;
                }
                loaded = true;
                // Price and extras are stored before loadSucceeded is set and listeners are told,
                // so anyone reacting to the load already sees the bid price.
                applyPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyMapExtras(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (listener != null) {
                    notifyLoaded();
                }
            }

            @Override
            public void onADShow() {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Releasing the key that showAd registered; its boolean result becomes the
                // statistic's selected flag.
                boolean keySafe = AdActivityTracker.getInstance().releaseKey(positionKey);
                adStatistic.setSelected(keySafe);
                adStatistic.setDuplicateClick(
                        AdActivityTracker.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatistic.getHint()));

                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            // A null error is only logged; otherwise the loaded flag picks between a show-time
            // error path and a load-failure path.
            @Override
            public void onError(AdError adError) {
                int errorCode = 500;
                String errorMsg = "";
                if(adError != null){
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a load the tracker key is released, as in onADShow, and the error text
                    // is stored before the code and message are dispatched.
                    if (loaded) {
                        AdActivityTracker.getInstance().releaseKey(positionKey);
                        setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        dispatchEvent(errorCode, errorMsg);
                    } else {
                        // Without a load, a tracking request with mode 3 goes out before the
                        // failure is reported to listeners.
                        sendTrackingRequest("", 0, 3);
                        notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyLoadFailed(getError());
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The looked-up reward value is only logged; the reward is forwarded whatever it
                // holds.
                Object rewardValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + rewardValue);
                if (listener != null) {
                    listener.onAdRewarded();
                }
            }

            @Override
            public void onVideoCached() {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoComplete() {
                DebugLog3.logDebug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdCompleted();
                }
            }
        };
        // placementId and codeId come from the base class; the returned ad is kept so later calls
        // can show it and report bids.
        rewardVideoAd = createRewardAd(context, codeId, rewardVideoADListener, placementId);
        rewardVideoAd.loadAD();
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // One show per adapter: once showRequested is set every later call only logs a warning.
        if (showRequested) {
            DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                // Tags are registered before showAD so the onADShow or onError callback finds the
                // key to release.
                AdActivityTracker.getInstance().putKeywords(positionKey, reportTags);
                rewardVideoAd.showAD();
            } else {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void performReport(String sourceName, int price) {
        if (rewardVideoAd != null) {
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            rewardVideoAd.sendLossNotification(price, 1, sourceName);
        }
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    // Walks the SDK's internal fields by reflection down to the JSON object.
    public JSONObject getRawResponse() throws Throwable {
        // The walk starts two superclasses above the ad's runtime class; if any intermediate field
        // is null, the next getClass call throws and the Throwable reaches the caller.
        Object internal = ReflectionUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nested = ReflectionUtils.getFieldValue(internal, internal.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectionUtils.getFieldValue(nested, nested.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdObject() throws Throwable {
        return getRawResponse();
    }

    @Override
    public boolean isShown() {
        if (showRequested) {
            return true;
        }
        return rewardVideoAd != null && rewardVideoAd.hasShown();
    }

    @Override
    public void performLoseReport() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(reportPrice);
        }
    }
}
