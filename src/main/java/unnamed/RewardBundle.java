package unnamed;

import android.os.Bundle;

/**
 * The extra values of a CSJ reward callback (RewardVideoAdAdapter.onRewardArrived): reward name,
 * amount and extra, or the error code and message of an invalid reward.
 */
public class RewardBundle {
    public static final String KEY_REWARD_NAME = "reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_amount";
    public static final String KEY_REWARD_EXTRA = "reward_extra";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_MSG = "error_msg";

    private final Bundle bundle;

    public RewardBundle(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getRewardName() {
        return bundle.getString(KEY_REWARD_NAME, "");
    }

    public int getRewardAmount() {
        return bundle.getInt(KEY_REWARD_AMOUNT, 0);
    }

    public String getRewardExtra() {
        Object extra = bundle.get(KEY_REWARD_EXTRA);
        return extra != null ? extra.toString() : "";
    }

    public int getErrorCode() {
        return bundle.getInt(KEY_ERROR_CODE, 0);
    }

    public String getErrorMessage() {
        return bundle.getString(KEY_ERROR_MSG, "");
    }
}
