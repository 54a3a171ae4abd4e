/*
 * Turns a position-config lookup into a single ad id delivered to an AdLoadCallback through
 * TaskExecutor5. onSuccess forwards the first ad config's id. onError and a null or empty config
 * both go through dispatchResult, which delivers the stored positionKey instead of the error
 * whenever one was set. logPrefix labels log lines and the error track, and reportKey tags every
 * log call.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class PositionAdLoader2 implements PositionConfigCallback {
    private final String logPrefix;
    private final AdLoadCallback listener;
    /**
     * Fallback id: while non-empty, failures reach the listener as this key rather than as errors.
     */
    private String positionKey;
    private String reportKey;

    public PositionAdLoader2(String str, AdLoadCallback adLoadListener) {
        this.logPrefix = str;
        this.listener = adLoadListener;
    }

    public void setPositionKey(String str) {
        this.positionKey = str;
    }

    public void setReportKey(String str) {
        this.reportKey = str;
    }

    @Override
    public void onError(int i, String str) {
        DebugLog3.logError(this.reportKey, this.logPrefix + str);
        // The error is tracked before the listener is notified, whether or not a fallback key
        // exists.
        EventReporter.getInstance(AppBootstrap.getApplication()).reportTrack(3, this.logPrefix, "", "", str);
        dispatchResult(i, str);
    }

    @Override
    public void onSuccess(PositionConfigBean positionConfigBean) {
        // A null bean, null list or empty list is treated as a failure with code -1, so the
        // fallback key can still be delivered.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            DebugLog3.logError(this.reportKey, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog3.logDebug(this.reportKey, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry is used; any further ad configs are ignored.
        final String adId = positionConfigBean.getAdConfig().get(0).getAdId();
        final AdLoadCallback adLoadCallback = getListener(this);
        if (adLoadCallback != null) {
            TaskExecutor5.execute(new Runnable() {
                @Override
                public void run() {
                    adLoadCallback.onPositionKey(adId);
                }
            });
        }
    }

    /**
     * The inherited onSuccess is final and empty, so subclasses receive results only through
     * onPositionKey, and overriding onError is optional.
     */
    public abstract static class AdLoadCallback implements PositionConfigCallback {
        public abstract void onPositionKey(String str);

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean positionConfigBean) {
        }

        @Override
        public void onError(int i, String str) {
        }
    }

    public static AdLoadCallback getListener(PositionAdLoader2 positionAdLoader2) {
        return positionAdLoader2.listener;
    }

    public static String getPositionKey(PositionAdLoader2 positionAdLoader2) {
        return positionAdLoader2.positionKey;
    }

    private void dispatchResult(final int i, final String str) {
        final AdLoadCallback adLoadCallback = this.listener;
        // With no listener, the result is dropped after logging.
        if (adLoadCallback == null) {
            return;
        }
        // The position key is read when the task runs, not when it is posted
        TaskExecutor5.execute(new Runnable() {
            @Override
            public void run() {
                // Example: after setPositionKey("k"), onError(5, msg) calls onPositionKey("k"),
                // and code 5 never reaches the listener.
                if (TextUtils.isEmpty(PositionAdLoader2.this.positionKey)) {
                    adLoadCallback.onError(i, str);
                } else {
                    adLoadCallback.onPositionKey(PositionAdLoader2.this.positionKey);
                }
            }
        });
    }
}
