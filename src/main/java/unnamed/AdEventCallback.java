/*
 * Ad event callback that reports an event with its ad info and validates an event by code and
 * optional trace.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告事件回调。
 */
public interface AdEventCallback {

    void onReport(int eventCode, @Nullable String stackTrace, @NonNull String adInfo);

    /**
     * 广告事件校验回调
     */
    boolean validate(int eventCode, @Nullable String stackTrace);

}
