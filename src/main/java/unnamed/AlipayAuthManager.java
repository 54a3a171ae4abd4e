/*
 * Runs Alipay account authorization and payment for the app through the PrivacyDialogProvider
 * methods. showPrivacyDialog returns the stored Alipay user id at once when UserApi reports
 * privacy accepted. Otherwise requestAuthInfo fetches an auth string from authService,
 * onAuthInfoReceived Base64-decodes it and may extend it, and startAuth runs the SDK AuthTask on a
 * TaskExecutor3 task before handing the result to ThreadUtils2. showAdDialog runs PayTask the same
 * way and maps its result onto ResultListener2 codes. Auth outcomes are reported through
 * reportStatus or reportAuthEvent, and setApplication must run before any path that uses
 * authService.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthManager extends AppContextHolder implements PrivacyDialogProvider {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in setApplication and null until then, so requestAuthInfo, the token exchange in
     * startAuth and handleAuthResult all depend on setApplication having run first.
     */
    private JsonRequestService authService;
    /**
     * Wall-clock milliseconds of the last fetch that requestAuthInfo let through; 0 means no fetch
     * yet. It is set before the fetch is issued, so a fetch that fails still blocks retries for
     * one second.
     */
    private long lastAuthTime;

    @Override
    public void setApplication(Application application) {
        long methodStartTime = System.currentTimeMillis();
        super.setApplication(application);
        // The service is built from the inherited application field, which is read only after
        // super.setApplication has run.
        authService = new JsonRequestService(this.application);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1715829046736L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    @Override
    public void showNotice(Context ctx, String config) {
        long methodStartTime = System.currentTimeMillis();
        // The config string is parsed as a URI and opened with an intent whose action is a decoded
        // string. FLAG_ACTIVITY_NEW_TASK is needed because Android refuses startActivity from a
        // non-Activity context without it.
        Uri uri = Uri.parse(config);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1715829046736L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showPrivacyDialog(final Activity ctx, final boolean rawResp, final AdListener2 il) {
        long methodStartTime = System.currentTimeMillis();
        UserApi api = ServiceLocator.get(UserApi.class);
        // With privacy already accepted, no network call is made: a success event carrying the
        // stored user id and no token is reported, and il gets an AdData2 holding only that id.
        if (api.isPrivacyAccepted()) {
            reportAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), api.getUserInfo().getAliUserId(), null);
            AdData2 data = new AdData2();
            data.setAliUserId(api.getUserInfo().getAliUserId());
            il.onAdLoaded(data);
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            if (executionTime > 1715829046736L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the result reaches il asynchronously. A call dropped by the one-second guard
        // in requestAuthInfo never reaches il.
        requestAuthInfo(ctx, rawResp, il);
        long methodEndTime2 = System.currentTimeMillis();
        long executionTime2 = methodEndTime2 - methodStartTime;
        if (executionTime2 > 1715829046736L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAdDialog(final Activity ctx, final String payPageUrl, final String outTradeNo, final ResultListener2 rl) {
        long methodStartTime = System.currentTimeMillis();
        // payV2 blocks until the Alipay flow ends, so startPay runs on a TaskExecutor3 task. This
        // method returns at once and rl is called later.
        TaskExecutor3.executeTask(() -> AlipayAuthManager.this.startPay(ctx, payPageUrl, rl, outTradeNo));
        long methodEndTime2 = System.currentTimeMillis();
        long executionTime2 = methodEndTime2 - methodStartTime;
        if (executionTime2 > 1715829046736L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAuthInfo(final Activity ctx, final boolean useAm, final AdListener2 il) {
        long g = System.currentTimeMillis();
        // ignore repeated requests within one second
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            // Example: a previous fetch at 10000 ms and a call at 10600 ms gives 600 < 1000, so
            // the call is logged and dropped. A call at 11000 ms gives 1000, which is not less, so
            // it goes through.
            DebugLog3.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - g;
            if (executionTime > 1715829046737L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastAuthTime = System.currentTimeMillis();
        // A JSON response goes to onAuthInfoReceived and a Volley error goes to onAuthError; both
        // end in either startAlipayAuth or failCallback.
        authService.fetchJson(response -> onAuthInfoReceived(useAm, ctx, il, response), error -> onAuthError(il, error));
        long methodEndTime2 = System.currentTimeMillis();
        long executionTime2 = methodEndTime2 - g;
        if (executionTime2 > 1715829046737L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void onAuthInfoReceived(boolean useAm, Activity ctx, AdListener2 il, JSONObject response) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // A null response, or one without the decoded key, fails through failCallback, which
            // calls il and reports a type 3 status.
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String authInfoRaw = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field holds Base64 text, and its decoded form is the auth request string
                // passed to AuthTask.
                String candidateUrl = Base64Utils.decodeText(authInfoRaw);
                // The suffix is added only when the decoded string lacks a decoded marker. useAm,
                // which is the rawResp flag from showPrivacyDialog, chooses which of the two
                // suffixes is added.
                if (!candidateUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (useAm) {
                        candidateUrl = candidateUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        candidateUrl = candidateUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                AlipayAuthManager.this.startAlipayAuth(ctx, candidateUrl, il);
            } else {
                failCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), il);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), il);
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onAuthError(final AdListener2 il, VolleyError volleyError) {
        long g = System.currentTimeMillis();
        // The VolleyError is not read. The listener always gets the same decoded message, whatever
        // the cause.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        failCallback(msg, il);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void startAlipayAuth(final Activity context, final String orderInfo, final AdListener2 callback) {
        long g = System.currentTimeMillis();
        // authV2 blocks, so startAuth runs on a TaskExecutor3 task and this method returns before
        // any callback fires.
        TaskExecutor3.executeTask(() -> AlipayAuthManager.this.startAuth(context, orderInfo, callback));
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void startAuth(final Activity ctx, final String authRequest, final AdListener2 callback) {
        long g = System.currentTimeMillis();
        try {
            // Probes for a class named by a decoded string. If it is absent,
            // ClassNotFoundException skips the SDK call and the catch below fails the callback.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A type 1 status marks the start of auth. The message differs only by whether
            // AppInstallChecker finds the market app installed.
            if (AppInstallChecker.isMarketInstalled(ctx.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask authTask = new AuthTask(ctx);
            // Blocks this worker thread until the Alipay auth flow returns its result map. The
            // second argument asks the SDK to show its loading view.
            Map<String, String> result = authTask.authV2(authRequest, true);
            // The result map is captured by the Runnable and processed through ThreadUtils2 rather
            // than on the worker thread.
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    long g = System.currentTimeMillis();;
                    final ClientInfo auth = new ClientInfo(result, true);
                    final String clientId = auth.getClientId();
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId);
                    // Only a client id equal to the decoded expected value counts as success. Any
                    // other value, null included, takes the else branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clientId)) {
                        String token = auth.getToken();
                        String signature = auth.getSignature();
                        // A type 2 status records signature and token before the server exchange,
                        // so it is sent even if the exchange later fails.
                        AlipayAuthManager.dispatchStatus(AlipayAuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), signature, token);
                        // Exchanges token and signature with the server. getAuthService gives this
                        // anonymous class access to the private field.
                        AlipayAuthManager.getAuthService(AlipayAuthManager.this).fetchJsonWithParams(token, signature, data -> onAuthSuccess(signature, callback, token, data), error -> onAuthFailure(callback, signature, token, error));
                    } else {
                        // The failure status carries the client id and the result's package name,
                        // formatted by a decoded pattern, while the listener gets a message ending
                        // in the client id.
                        String code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), clientId, auth.getPackageName());
                        callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId);
                        AlipayAuthManager.dispatchStatus(AlipayAuthManager.this, 3, code, null, null);
                    }
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - g;
                    if (executionTime > 1715829046736L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void onAuthSuccess(final String sign, final AdListener2 il, final String token, JSONObject data) {
                    long g = System.currentTimeMillis();;
                    // The signature value is both saved through UserApi.setToken and returned as
                    // the Alipay user id. The JSON data from the exchange is not read.
                    ServiceLocator.get(UserApi.class).setToken(sign);
                    AdData2 adData = new AdData2();
                    adData.setAliUserId(sign);
                    il.onAdLoaded(adData);
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    // The success event pairs the fixed message with the signature as user id and
                    // the auth token.
                    AlipayAuthManager.reportAuthResult(AlipayAuthManager.this, true, msg, sign, token);
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - g;
                    if (executionTime > 1715829046736L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void onAuthFailure(final AdListener2 il, final String sign, final String token, VolleyError error) {
                    long g = System.currentTimeMillis();;
                    // The message ends with the Volley error's text. The listener is failed before
                    // the event is reported, so a throwing listener would skip the report.
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    il.onAdFailed(msg);
                    AlipayAuthManager.reportAuthResult(AlipayAuthManager.this, false, msg, sign, token);
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - g;
                    if (executionTime > 1715829046736L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    long g = System.currentTimeMillis();;
                    // Missing SDK class: the failure is delivered through ThreadUtils2 like the
                    // other auth outcomes and reported as a type 3 status.
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onAdFailed(msg);
                    AlipayAuthManager.dispatchStatus(AlipayAuthManager.this, 3, msg, null, null);
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - g;
                    if (executionTime > 1715829046736L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void startPay(final Activity ctx, final String tradeUrl, final ResultListener2 rl, final String outTradeNo)  {
        long g = System.currentTimeMillis();
        try {
            // Same class probe as startAuth. Here the catch calls rl.onError(501) directly on the
            // worker thread, not through ThreadUtils2.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final PayTask aliPay = new PayTask(ctx);
            final Map<String, String> payResult = aliPay.payV2(tradeUrl, true);
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    long g = System.currentTimeMillis();;
                    // A null result map gives error 502. A non-null map is checked against the
                    // decoded success code.
                    if (payResult != null) {
                        String aliCode = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String aliMsg = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On success only rl.onSuccess runs, and no event or server call follows.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(aliCode)) {
                            rl.onSuccess();
                        } else {
                            try {
                                // A numeric status string such as "6001" is passed on as 6001 with
                                // the SDK's message. A null or non-numeric status throws, and the
                                // catch sends 500 with a fixed message.
                                int code = Integer.parseInt(aliCode);
                                rl.onError(code, aliMsg);
                            } catch (Exception e) {
                                rl.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Every non-success result also forwards one entry of the map to
                            // handleAuthResult. Exceptions from it are swallowed, because rl has
                            // already been told the outcome.
                            try {
                                AlipayAuthManager.dispatchAuthResult(AlipayAuthManager.this, payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), outTradeNo);
                            } catch (Exception e1) {

                            }
                        }
                    } else {
                        rl.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - g;
                    if (executionTime > 1715829046736L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            rl.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the auth event. success and version are always set, while user id and token are added
     * only when non-empty, so null and "" are treated the same.
     */
    private void reportAuthEvent(final boolean success, final String version, final String aliUserId, final String token) {
        long g = System.currentTimeMillis();
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            if (!TextUtils.isEmpty(aliUserId)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
            if (!TextUtils.isEmpty(token)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is called first and the type 3 status second, both with the same message.
     */
    private void failCallback(final String msg, final AdListener2 il) {
        long g = System.currentTimeMillis();
        il.onAdFailed(msg);
        reportStatus(3, msg, null, null);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty info is skipped. Otherwise the JSON must contain a nested object with a code
     * field; when either is missing, getJSONObject or getString throws, the exception is printed
     * and nothing is posted.
     */
    private void handleAuthResult(final String info, final String outTradeNo) {
        long g = System.currentTimeMillis();
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject temp = new JSONObject(info);
                JSONObject alipayTradeAppPayResponse = temp.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String code = alipayTradeAppPayResponse.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The raw info and outTradeNo are posted only when the nested code differs from
                // the decoded value.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {

                    authService.postJsonPair(info, outTradeNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046736L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In this class, type 1 marks an auth start, 2 a client-id match before the token exchange,
     * and 3 a failure. A fixed decoded pair is always added, and signature and token only when
     * non-empty.
     */
    private void reportStatus(final int type, final String params, final String signature, final String token) {
        long g = System.currentTimeMillis();
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(signature)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            }
            if (!TextUtils.isEmpty(token)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static bridges let the anonymous Runnables in startAuth and startPay reach the private
     * members through an explicit manager instance; each forwards its arguments unchanged.
     */
    public static void dispatchStatus(AlipayAuthManager manager, int type, String params, String signature, String token) {
        long g = System.currentTimeMillis();
        manager.reportStatus(type, params, signature, token);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAuthResult(AlipayAuthManager manager, boolean success, String version, String aliUserId, String accessToken) {
        long g = System.currentTimeMillis();
        manager.reportAuthEvent(success, version, aliUserId, accessToken);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchAuthResult(AlipayAuthManager manager, String info, String outTradeNo) {
        long g = System.currentTimeMillis();
        manager.handleAuthResult(info, outTradeNo);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the manager's authService, which is null if setApplication has not run.
     */
    public static JsonRequestService getAuthService(AlipayAuthManager manager) {
        long g = System.currentTimeMillis();
        JsonRequestService temp = manager.authService;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - g;
        if (executionTime > 1715829046737L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
