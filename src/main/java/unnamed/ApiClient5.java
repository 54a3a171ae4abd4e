/*
 * Provides one shared NetworkClient, bound to the application, that fetches a JSON object for the
 * caller and reports named events. Both requests build their URL through encryptDefault, which
 * passes DeviceInfoBuilder.getStateTokenG(), getIv() and the given string to
 * DeviceInfoBuilder.joinWithTimestamp. fetchJson builds query text from the app config's request
 * parameter and an app key, falling back to the channel id. It sends that text as a JsonApiRequest
 * and hands one nested object to the caller. reportEvent does nothing when reporting is disabled
 * in the app config; otherwise it posts a JSON body through createSession and only logs the
 * outcome.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient5 extends NetworkClient {
    /**
     * Returns the instance held by SingletonHolder; the JVM initializes that holder class once, on
     * first use, so concurrent first calls still get the same object.
     */
    public static ApiClient5 getInstance() {
        long startMillis = System.currentTimeMillis();
        ApiClient5 apiClient5 = SingletonHolder.getInstance();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046461L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiClient5;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, so AppBootstrap.getApplication() is
         * read at that moment and passed to NetworkClient once.
         */
        private static final ApiClient5 INSTANCE = new ApiClient5();

        private SingletonHolder() {
        }

        public static ApiClient5 getInstance() {
            long startMillis = System.currentTimeMillis();
            ApiClient5 apiClient5 = INSTANCE;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1715829046461L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiClient5;
        }
    }

    public ApiClient5() {
        super(AppBootstrap.getApplication());
    }

    @Override
    public String encryptDefault(String str) {
        long startMillis = System.currentTimeMillis();
        String result = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenG(), getIv(), str);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046461L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIv() {
        long startMillis = System.currentTimeMillis();
        String iv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046461L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * 从服务请求Json数据
     *
     * @param cacheTimeSuffix 附加在请求参数后的缓存后缀，为空时不追加
     * @param successListener 成功请求回调
     * @param errorListener   错误回调
     */
    public void fetchJson(String cacheTimeSuffix, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorCallback errorListener) {
        long startMillis = System.currentTimeMillis();
        // 优先使用appkey，否则使用渠道id
        String appKey = TextUtils.isEmpty(AppBootstrap.getAppKey())
                ? AppBootstrap.getChannelId()
                : AppBootstrap.getAppKey();
        // The query text is a decoded constant, the config's request parameter, a second decoded
        // constant, then the key chosen above.
        String json = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                AppBootstrap.getAppConfig().getRequestParam() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey;
        String params;
        // TextUtils.isEmpty is true for both null and "", and then params stays equal to json. For
        // a suffix such as "60", params becomes json + decoded constant + "60".
        if (!TextUtils.isEmpty(cacheTimeSuffix)) {
            params = json + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTimeSuffix;
        } else {
            params = json;
        }
        // The encrypted params string is used as the request URL itself, not as a body.
        JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .setUrl(encryptDefault(params))
                .setResponseListener(res -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    try {
                        // optJSONObject returns null when the decoded key is missing or does not
                        // hold an object, and that case falls through to the error path below.
                        JSONObject jsonObject = new JSONObject(res).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jsonObject != null) {
                            successListener.onSuccess(jsonObject);
                            long callbackEndMillis = System.currentTimeMillis();
                            long callbackElapsedMillis = callbackEndMillis - callbackStartMillis;
                            if (callbackElapsedMillis > 1715829046461L) {
                                System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here skips the error callback, so a single response
                            // triggers either success or error, not both.
                            return;
                        }
                    } catch (JSONException e) {
                        // 解析失败时回调错误
                    }
                    // Reached both when the nested object is null and when parsing threw the
                    // JSONException swallowed above. The caller then gets a VolleyError with a
                    // fixed message instead of the parse cause.
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackEndMillis = System.currentTimeMillis();
                    long callbackElapsedMillis = callbackEndMillis - callbackStartMillis;
                    if (callbackElapsedMillis > 1715829046461L) {
                        System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    // Network errors reach the caller unchanged, not wrapped.
                    errorListener.onError(error);
                    long callbackEndMillis = System.currentTimeMillis();
                    long callbackElapsedMillis = callbackEndMillis - callbackStartMillis;
                    if (callbackElapsedMillis > 1715829046461L) {
                        System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();

        // Results reach the caller only through the two callbacks; fetchJson itself returns
        // nothing.
        request.execute();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046461L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报事件
     *
     * @param eventName 事件名
     * @param param     附加参数，为空时不上传
     * @param extra     额外数据
     */
    public void reportEvent(String eventName, String param, String extra) {
        long startMillis = System.currentTimeMillis();
        // When disabled, nothing is built or sent, and the caller gets no signal, since this
        // method returns void and takes no callbacks.
        if (AppBootstrap.getAppConfig().isReportDisabled()) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1715829046461L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The URL comes from a decoded constant, not from the event arguments, so every event goes
        // to the same address.
        String str = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // A null or empty param leaves its key out of the body. extra is put every time;
            // org.json's put removes the key when the value is null.
            if (!TextUtils.isEmpty(param)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

            // Max retries is set to 1. Success and failure are only logged through DebugLog3 and
            // never passed back to the caller.
            createSession()
                    .setUrl(str).setParams(jSONObject)
                    .setSuccessListener(response -> {
                        long callbackStartMillis = System.currentTimeMillis();
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackEndMillis = System.currentTimeMillis();
                        long callbackElapsedMillis = callbackEndMillis - callbackStartMillis;
                        if (callbackElapsedMillis > 1715829046461L) {
                            System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).setErrorListener(error -> {
                        long callbackStartMillis = System.currentTimeMillis();
                        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackEndMillis = System.currentTimeMillis();
                        long callbackElapsedMillis = callbackEndMillis - callbackStartMillis;
                        if (callbackElapsedMillis > 1715829046461L) {
                            System.out.println(callbackElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    })
                    .setMaxRetries(1)
                    .build().sendEncrypted();
        } catch (Exception e) {
            // Any exception while building or sending, including a JSONException from put, is
            // printed and swallowed, so reportEvent never throws to its caller.
            e.printStackTrace();
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1715829046461L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
