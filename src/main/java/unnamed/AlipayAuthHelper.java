/*
 * Runs an Alipay sign-in: UserRequestService supplies basic info, an encoded auth string is read
 * from it, Base64-decoded, decrypted by Encryptor2 and handed to the Alipay SDK's AuthTask.authV2.
 * The returned map is wrapped in KeyValueConfig, and its status and code values pick one outcome
 * per run: onSuccess with an AlipayAuthBean, onCancel, or onError with a message. The class holds
 * no state, and each notify helper skips a null callback, so callers may pass null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    /**
     * Keys and expected values used to read and classify the SDK result; each is decoded once,
     * when the class loads.
     */
    private static final String RESULT_KEY = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String CANCELLED_STATUS = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String FAILED_STATUS = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String RESULT_CODE_KEY = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String SUCCESS_CODE = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String NETWORK_ERROR_CODE = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    private static final String USER_INFO_KEY = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});

    /**
     * Reached only when the result status equals CANCELLED_STATUS.
     */
    private static void notifyCancelled(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * All SDK work runs inside the service's success lambda, so the callback is invoked from
     * wherever the service delivers its response.
     */
    public static void authenticate(Activity activity, AlipayAuthCallback callback) {
        try {
            UserRequestService.getInstance().requestBasicInfo(response -> {
                JSONObject userInfo = response.optJSONObject(StringDecoder.decode(
                        new byte[]{}, 
                        new byte[]{}));
                // A missing nested object ends the flow with an error before any decoding or SDK
                // call.
                if (userInfo == null) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{}, 
                            new byte[]{}));
                    return;
                }
                String authInfo = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String authParams = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty auth string is rejected here, before Base64 decoding and decryption
                // run.
                if (TextUtils.isEmpty(authInfo)) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{}, 
                            new byte[]{}));
                    return;
                }
                // Flag 0 is Base64.DEFAULT; the decrypted bytes are read as UTF-8 to form the
                // string authV2 expects.
                byte[] authInfoBytes = Base64.decode(authInfo, 0);
                byte[] decryptedBytes = Encryptor2.decrypt(authInfoBytes);
                String decryptedAuthInfo = new String(decryptedBytes, StandardCharsets.UTF_8);
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> authResult = authTask.authV2(decryptedAuthInfo, true);
                // The getters below read the wrapped map: primary value is the status, fourth the
                // result code, and first and second are the two values passed to AlipayAuthBean.
                KeyValueConfig resultWrapper = new KeyValueConfig(authResult, true);
                String resultStatus = resultWrapper.getPrimaryValue();
                // Success needs both the status and the code to match; a success status with any
                // other code skips the cancel and fail checks and lands in the network-code or
                // generic error branch.
                if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(resultWrapper.getFourthValue(), SUCCESS_CODE)) {
                    // Even a full success is reported as an error when either value is empty, so
                    // AlipayAuthBean never gets an empty field.
                    if (!TextUtils.isEmpty(resultWrapper.getFirstValue()) && !TextUtils.isEmpty(resultWrapper.getSecondValue())) {
                        notifySuccess(callback, new AlipayAuthBean(resultWrapper.getFirstValue(), resultWrapper.getSecondValue()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(
                                new byte[]{}, 
                                new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, CANCELLED_STATUS)) {
                    notifyCancelled(callback);
                } else if (TextUtils.equals(resultStatus, FAILED_STATUS)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(resultWrapper.getFourthValue(), NETWORK_ERROR_CODE)) {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{}, 
                            new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(
                            new byte[]{}, 
                            new byte[]{}));
                }
            }, throwable -> notifyError(callback, throwable.getMessage()));
        } catch (Exception e) {
            // Covers exceptions thrown while issuing the request; the same error path is used as
            // for a failed response.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }
}
