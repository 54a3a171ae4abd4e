// Stand-in for the Alipay SDK's AuthTask (the SDK is not on Maven Central). Alipay sign-in is not
// rebuilt: there is no Alipay client here, so every authorization is refused.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String REFUSED = "-1";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", REFUSED);
        result.put("memo", "Alipay is not available (stand-in)");
        result.put("result", "");
        return result;
    }
}
