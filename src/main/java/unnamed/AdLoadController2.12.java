package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    // Bit flags
    private static final int STATE_FLAG_512 = 512;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int STATE_FLAG_1024 = 1024;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2 = 2;
    private static final int FLAG_8 = 8;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_256 = 256;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private String adPositionTypeName;
    private long loadStartTime;
    private AdLoaderChain loaderChain;
    private long lastRequestTime;
    private AdRequestState adRequestState;
    private long createdAt;
    public String sourceName;
    private boolean autoRetry;
    private AdLoader currentLoader;
    private int status;
    private String adPositionKey;
    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private Context context;
    private final String appKey;
    private final String adSource;

    public static class ErrorHandler implements PositionConfigCallback {
        private final AdLoadController2 owner;
        private final String adUnitId;

        @Override
        public void onSuccess(PositionConfigBean response) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getRequestState(owner) != null) {
                getRequestState(owner).onSuccess(response);
            }
            setPositionId(owner, response.getVAdPosId());
            setStage(owner, response.getAdPositionType());
            setRequestId(owner, response.getAdPositionTypeName());
            getRequestDispatcher(owner).recordLoad(response, adUnitId);
            if (owner.hasFlag64() || owner.isStateFlag1024()) {
                owner.sourceName = String.valueOf(response.getAdPositionType());
            } else {
                owner.sourceName = owner.getSceneId();
            }
            if (response.isAutoStrategy() || response.isBidStrategy()) {
                DebugLog3.logInfo(EventReporter2.TAG, owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().forceRefreshFlag();
            }
            if (owner.hasStateFlagOne()) {
                if (!TextUtils.isEmpty(getPlacementId(owner))) {
                    boolean listOperationResult = AdLoaderCache.getInstance().canStartLoad(getPlacementId(owner), owner);
                    if (!listOperationResult) {
                        DebugLog3.logVerbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLog3.logVerbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046341L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AdLoader loader = pickLoader(owner, response, false);
                if (loader != null) {
                    showAdFor(owner, response, loader, adUnitId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829046341L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.hasFlag8() && getFallbackLoader(owner) != null) {
                bindLoader(owner, response, getFallbackLoader(owner));
                DebugLog3.logVerbose(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.hasFlag128() && pickLoader(owner, response, true) != null) {
                DebugLog3.logDebug(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getRequestDispatcher(owner).markLoaded(response);
                if (getAdPool(owner) != null) {
                    getAdPool(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getRequestDispatcher(owner).enqueue(response);
            int adStrategyType = response.getAdPositionType();
            int cacheHits = AdConfigManager.getInstance().getStrategy(adStrategyType).ratio;
            ReadingState adStrategyHit = owner.getOrCreateSlot(adUnitId);
            long weight = adStrategyHit.getTimestamp();
            if (response.isEmpty() && !TextUtils.isEmpty(response.getStgId())) {
                AdRecord eventMessage = AdRecord.fromBean(response);
                eventMessage.setAttempts(owner.hashCode());
                EventReporter2.applyPositionLimits(eventMessage, response);
                eventMessage.setPositionId(adUnitId);
                eventMessage.setKey(getAdSlotId(owner));
                eventMessage.setBaseTime(SystemClock.uptimeMillis());
                if (owner.hasFlagClosed()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isStateFlag1024()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isStateFlag512()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    eventMessage.setNickname(response.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                eventMessage.setVisible(response.isConfigFromCache());
                if (owner.hasFlag64()) {
                    eventMessage.setTimestamp(getLastRequestTime(owner));
                } else {
                    eventMessage.setTimestamp(SystemClock.uptimeMillis());
                }
                eventMessage.setPriority2(0);
                eventMessage.setSequence(cacheHits);
                eventMessage.setFlags(owner.getFlagsBinary());
                if (getAdSettings(owner) != null) {
                    eventMessage.setPayload(getAdSettings(owner).getSettingsId());
                }
                EventReporter2.reportMinimal(eventMessage);
                DebugLog3.logVerbose(getLogTag(owner), getAdSlotId(owner) + " " + getPlacementId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppContextHolder3.runOnBackground(() -> failForPosition(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long startLoadTime = SystemClock.uptimeMillis();
            adStrategyHit.setStartTime(startLoadTime);
            AdRecord adRecord = AdRecord.fromBean(response);
            adRecord.setPositionId(adUnitId);
            adRecord.setKey(getAdSlotId(owner));
            adRecord.setFillTargetNum(response.getFillAdTargetNum());
            adRecord.setBaseTime(startLoadTime);
            if (owner.hasFlagClosed()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                adRecord.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adRecord.setNickname(response.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adRecord.setSequence(cacheHits);
            adRecord.setVisible(response.isConfigFromCache());
            adRecord.setActive2(response.isUsePresetCache());
            adRecord.setAccountName(response.getUseLocalStgReason());
            adRecord.setFlags(owner.getFlagsBinary());
            if (getAdSettings(owner) != null) {
                adRecord.setPayload(getAdSettings(owner).getSettingsId());
            }
            adRecord.setScore(owner.getEcpm());
            EventReporter2.applyPositionLimits(adRecord, response);
            adStrategyHit.addRecord(adRecord);
            AdRecord eventMessage = AdRecord.fromBean(response);
            EventReporter2.applyPositionLimits(eventMessage, response);
            eventMessage.setPositionId(adUnitId);
            eventMessage.setAttempts(owner.hashCode());
            eventMessage.setKey(getAdSlotId(owner));
            eventMessage.setBaseTime(weight);
            if (owner.hasFlagClosed()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                eventMessage.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = response.isConfigFromCache();
                byte[] encoded = new byte[1];
                String nickname;
                if (configFromCache) {
                    encoded[0] = 29;
                    nickname = StringDecoder.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    nickname = StringDecoder.decode(encoded, new byte[]{});
                }
                eventMessage.setNickname(nickname);
            }
            eventMessage.setVisible(response.isConfigFromCache());
            eventMessage.setAccountName(response.getUseLocalStgReason());
            if (owner.hasFlag64()) {
                eventMessage.setTimestamp(getLastRequestTime(owner));
            } else {
                eventMessage.setTimestamp(SystemClock.uptimeMillis());
            }
            eventMessage.setPriority2(0);
            eventMessage.setSequence(cacheHits);
            eventMessage.setFlags(owner.getFlagsBinary());
            if (getAdSettings(owner) != null) {
                eventMessage.setPayload(getAdSettings(owner).getSettingsId());
            }
            EventReporter2.reportMinimal(eventMessage);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getStgId());
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getVAdPosId());
            loadAdTimed(owner, adUnitId, response);
            if (getLoaderConfig(owner) == null) {
                DebugLog3.logError(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppContextHolder3.runOnBackground(() -> reportFailure());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            startLoading(owner, adUnitId);
            DebugLog3.logDebug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner));
            setReady(owner, false);
            getLoaderConfig(owner).load();
            int failedCount = owner.countChain();
            getHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = getHandler(owner);
            // Timeout check scheduled after the loader chain has started
            handler.postDelayed(() -> {
                long timeoutStartTime = System.currentTimeMillis();
                handleTimeout(owner);
                long timeoutElapsed = System.currentTimeMillis() - timeoutStartTime;
                if (timeoutElapsed > 1715829046342L) {
                    System.out.println(timeoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getLoaderConfig(owner).getTimestamp() * failedCount);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046342L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ErrorHandler(AdLoadController2 controller, String adUnitId) {
            owner = controller;
            this.adUnitId = adUnitId;
        }
    }
}
