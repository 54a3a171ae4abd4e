/*
 * Singleton that runs one reward-ad flow: check eligibility, get a delay, obtain an ad, report its
 * reward to the server and broadcast the outcome. loadReward reads the delay stored by
 * onDelayReceived; if none has arrived, it marks itself loading and starts a 5-second timer, and
 * whichever comes first, the delay or the timeout, ends the wait. requestReward builds an ad
 * through the component provider, and its listener sends the ad's reward data through ApiClient4.
 * Each ending goes through notifyResult, except the timeout, which goes through finishRewardFlow;
 * both post a sticky FlagHolder2 event and call the component reward listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdController {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile RewardAdController instance;

    /**
     * Delay reported by onDelayReceived while no load was waiting: 0 means none yet and NO_VALUE
     * means none available. Nothing here clears it, so a later loadReward reuses the last stored
     * value.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * True only while loadReward waits for a delay; onDelayReceived reads it to choose between
     * acting at once and storing the delay.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Kept so cancelTimer can stop the pending timeout once a delay arrives.
     */
    private Disposable timerDisposable;
    public static final long NO_VALUE = -1L;

    /**
     * Read by the listener at callback time, so onStart sees whatever ad is current then, not
     * necessarily the one it was attached to.
     */
    public RewardAdWrapper currentAd;
    /**
     * Null until isRewardEnabled first runs; after that the first answer is returned for the life
     * of the singleton, and prefs are not read again.
     */
    private Boolean cachedEnabled;

    private RewardAdController() {
        // Singleton enforcement
    }

    /**
     * Runs on an io thread 5000 ms after startTimer. Clearing loading first means a delay arriving
     * later is stored in pendingDelay instead of starting a request.
     */
    private void onTimeout(Long timeout) throws Exception {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        loading.set(false);
        finishRewardFlow();
    }

    private void startTimer() {
        // Emits once; the subscription is kept so cancelTimer can dispose it before onTimeout
        // runs.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }

    public static RewardAdController getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (RewardAdController.class) {
                if (instance == null) {
                    instance = new RewardAdController();
                }
            }
        }
        return instance;
    }

    public void onDelayReceived(long delay) {
        // A waiting load is finished here: the timer is cancelled first so the timeout does not
        // also end the flow. Example: 3000 arriving while loading calls requestReward(3000); 3000
        // arriving with no load waiting is stored, and the next loadReward calls
        // requestReward(3000) directly.
        if (loading.get()) {
            loading.set(false);
            cancelTimer();
            if (delay != NO_VALUE) {
                requestReward(delay);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    private void requestReward(long delay) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The debug price path answers instead of a real ad when it succeeds.
        if (tryCachedReward()) {
            return;
        }

        // The previous ad is destroyed before a new one replaces it, so at most one ad is held.
        releaseAd();
        AdParam param = new AdParam();
        param.setContext(AppUtils2.getApplication());
        // Sent as decimal text, e.g. 3000 becomes "3000".
        param.setDelayTime(String.valueOf(delay));
        currentAd = ComponentManager.Companion.getInstance().getAdProvider().createRewardAd(param);
        // onMessage always ends unrewarded; onStart reports the current ad's reward and ends
        // unrewarded if the ad or its reward is missing, with shouldSave true in both cases.
        currentAd.setListener(new NoOpListener() {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                notifyResult(true, false);
            }

            @Override
            public void onStart() {
                super.onStart();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                RewardAdWrapper ad = currentAd;
                if (ad == null) {
                    notifyResult(true, false);
                    return;
                }
                AdContainer reward = ad.getReward();
                if (reward == null) {
                    notifyResult(true, false);
                    return;
                }
                reportReward(reward);
            }
        });
        // The listener is attached before this call.
        currentAd.onRewardEarned();
    }

    // Debug override: reports a price entered in the debug editor instead of loading an ad.
    private boolean tryCachedReward() {
        if (DebugFlags2.isEnabled()) {
            String price = InformationEdit.getEditedPrice();
            // The price must be non-empty and differ from one fixed string. Example: "2.5" builds
            // a reward-video container with price 2.5, reports it and returns true; "abc" fails
            // parsing and returns false, so requestReward loads a real ad.
            if (!TextUtils.isEmpty(price)
                    && !StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    .equals(price)) {
                AdContainer info = new AdContainer();
                info.setAdId(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info.setAdType(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                info.setAdSourceName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                try {
                    info.setPrice(Double.parseDouble(price));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
                reportReward(info);
                return true;
            }
        }
        return false;
    }

    private void reportReward(AdContainer ad) {
        // Sends the ad's id, type, source type and price as JSON; a response goes to
        // onRewardSuccess and a Volley error to onRequestError. A JSON or request-building
        // exception ends the flow unrewarded with shouldSave true.
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ad.getAdId());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ad.getAdType());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ad.getSourceType());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ad.getPrice());
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            String jsonStr = StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + data.toString();

            ApiClient4.getInstance().createUnsignedRequest(data,
                    response -> onRewardSuccess(ad, response),
                    this::onRequestError);
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void onRewardSuccess(AdContainer ad, JSONObject response) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Prefs are written before notifyResult, so listeners already see the stored state; the
        // response body is not read.
        AppPrefs.getInstance().setBooleanPref(true);
        AppPrefs.getInstance().setStringPref(String.valueOf(ad.getAdType()));
        notifyResult(true, true);
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A network failure ends the same way as a missing reward.
        notifyResult(true, false);

    }

    /**
     * shouldSave is false only where no ad or request was attempted (reward disabled or NO_VALUE
     * delay) and true once one was. The state event is posted before the reward listener is
     * called.
     */
    private void notifyResult(boolean shouldSave, boolean rewarded) {
        postRewardState(rewarded);
        ComponentManager.Companion.getInstance().getRewardListener().onRewardResult(shouldSave, rewarded);
    }

    private void postRewardState(boolean state) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String val = StringDecoder.decode(new byte[]{},
                new byte[]{}) + state;
        ComponentManager.Companion.getInstance().getRewardStateProvider().refreshRewardState();
        // Sticky, so subscribers registering after the post still receive the latest state.
        EventBus.getDefault().postSticky(new FlagHolder2(state));
    }

    public void loadReward() {
        if (isRewardEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            // 0: delay not received yet, wait for onDelayReceived or the timeout
            if (delay == 0) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                loading.set(true);
                startTimer();
            } else if (delay == NO_VALUE) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                loading.set(false);
                notifyResult(false, false);
            } else {
                // A stored positive delay starts the request at once, with no timer.
                loading.set(false);
                requestReward(delay);
            }
        } else {
            // When reward is disabled, the flow ends unrewarded without saving.
            loading.set(false);
            notifyResult(false, false);
        }
    }

    private void releaseAd() {
        if (currentAd != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            currentAd.onDestroy();
            // Nulled so onStart of an earlier listener, which reads this field, finds no ad if
            // none has replaced it.
            currentAd = null;
        }
    }

    /**
     * Unlike notifyResult, this calls onRewardTimeout instead of onRewardResult, after posting a
     * false state.
     */
    private void finishRewardFlow() {
        postRewardState(false);
        ComponentManager.Companion.getInstance().getRewardListener().onRewardTimeout();
    }

    public void cancelTimer() {
        // A timer that was never started is skipped; the disposed handle stays in the field, and
        // disposing it again has no further effect.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public boolean isRewardEnabled() {
        // Checks run in order: prompt pref off gives false; expired gives true; a non-empty user
        // value or a set preference gives false; anything else gives true. Example: prompting on,
        // not expired, empty user value and no preference set gives true, which is then cached.
        if (cachedEnabled == null) {
            if (!AppPrefs.getInstance().shouldPromptUser()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEnabled = false;
                return false;
            } else if (AppPrefs.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEnabled = true;
                return true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserValue())
                    || AppPrefs.getInstance().isPreferenceSet()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEnabled = false;
                return false;
            } else {
                cachedEnabled = true;
            }
        }
        return cachedEnabled;
    }
}
