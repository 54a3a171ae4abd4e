package unnamed;

import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoadController2 {
    private static final int FLAG_INITIALIZED = 1;
    private static final int FLAG_BOUND2 = 4;
    private static final int FLAG_BOUND = 16;
    private static final int FLAG_BOUND_STATE = 32;
    private static final int FLAG_STATE_A = 64;
    private static final int FLAG_STATE_B = 128;

    private static final int MAX_AD_CACHE_SIZE = 256;
    private static final int MAX_EXTRA_PAYLOAD_SIZE = 2048;
    private static final int MAX_FLAGS_BYTES = 8;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String appKey;

    private long createdAt;

    private AdLoaderChain adConfig;

    private long lastRequestTime;

    public String adPositionKey;

    private String placementId;

    private Context context;

    /**
     * Receives load errors for one ad slot, logs and reports them and passes
     * them on to the owner's listeners.
     */
    public static class ErrorHandler implements PositionConfigCallback {
        private final String adSlotId;
        private final AdLoadController2 owner;

        private void failWithPositionInfo() {
            long now = System.currentTimeMillis();
            if (owner.hasFlagClosed()) {
                DebugLog3.logInfo(AdLoadController2.getTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.clearSlot(adSlotId);
            }
            if (AdLoadController2.getAdPool(owner) != null) {
                AdLoadController2.getAdPool(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getAdSlotId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - now;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchFailure(final String message) {
            long j = System.currentTimeMillis();
            this.owner.appendLog(message);
            if (AdLoadController2.getAdPool(this.owner) != null) {
                AdLoadController2.getAdPool(this.owner).onAdFailed(message);
            }
            long cost = System.currentTimeMillis() - j;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleNoFill(final PositionConfigBean posConfig) {
            long j = System.currentTimeMillis();
            this.owner.appendLog(posConfig.getAdPosName());
            if (AdLoadController2.getAdPool(this.owner) != null) {
                AdLoadController2.getAdPool(this.owner).onAdFailed(posConfig.getAdPosName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - j;
            if (cost > 1715829046342L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int adErrorCode, String adErrorMsg) {
            long now = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long cost = System.currentTimeMillis() - now;
                if (cost > 1715829046342L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (getRequestState(owner) != null) {
                getRequestState(owner).onError(adErrorCode, adErrorMsg);
            }
            long requestTime = owner.getOrCreateSlot(adSlotId).getTimestamp();
            if (adErrorCode == -2) {
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adErrorCode + " " + adErrorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog3.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logError(null, getAdSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adErrorCode + " " + adErrorMsg);
            }
            long cost = SystemClock.uptimeMillis() - requestTime;
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost);
            TrackedRecord record = new TrackedRecord();
            record.setAttempts(owner.hashCode());
            record.setSlotKey(adSlotId);
            record.setAdSlotId(getAdSlotId(owner));
            record.setStartTime(requestTime);
            if (owner.hasFlag64()) {
                record.setTimestamp(getLastRequestTime(owner));
            } else {
                record.setTimestamp(SystemClock.uptimeMillis());
            }
            if (owner.hasFlagClosed()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag1024()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStateFlag512()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            record.setPriority2(adErrorCode);
            record.setHost3(adErrorMsg);
            record.setFlags(owner.getFlagsBinary());
            if (getAdSettings(owner) != null) {
                record.setPayload(getAdSettings(owner).getExtras());
            }
            EventReporter2.sendFullReport(record);

            EventReporter.getInstance(getContext(owner)).reportTrack(3, getAdSlotId(owner), "", "", adErrorMsg);

            TaskExecutor5.post(() -> dispatchFailure(adErrorMsg));
            long cost3 = System.currentTimeMillis() - now;
            if (cost3 > 1715829046342L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
