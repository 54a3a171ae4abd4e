// Stand-in for the Alipay SDK's PayTask (the SDK is not on Maven Central). Payment is not rebuilt:
// every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String UNPAID = "-1";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("memo", "unpaid: Alipay is not available (stand-in)");
        result.put("result", "");
        return result;
    }
}
