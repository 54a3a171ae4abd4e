/*
 * Sends JSON requests over OkHttp and turns each reply into a success or error callback.
 * sendRequest optionally passes the body through GZEncodeUtils.aEn3, enqueues the call on one
 * shared, lazily built client, and returns the Call at once. The reply is parsed into a
 * JSONObject, a nested object is read, and two integer fields in it decide which callback fires.
 * Every outcome also goes through recordSuccess or recordFailure, whose logging work runs only
 * while DebugFlags2.isEnabled() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * Value the first status field must hold, with the second field at 0, for a reply to count as
     * success; 1 and 0 succeed, 1 and 5 fail.
     */
    public static final int SUCCESS_CODE = 1;


    /**
     * Built on first use by getHttpClient and then reused by every request.
     */
    private static OkHttpClient httpClient;


    public static final String defaultString = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same as sendRequest with isEncrypt true, so the body goes through aEn3 and the reply may go
     * through aDe3; the returned Call is already enqueued.
     */
    public static Call requestEncrypted(String url, JSONObject jsonObject, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        return sendRequest(true, url, jsonObject, success, error);
    }

    /**
     * Builds header, method, URL, request body and response text only while DebugFlags2 is
     * enabled; a null postData adds an empty string.
     */
    private static void logSuccess(@NonNull Call call, JSONObject postData, JSONObject result) {
        if (DebugFlags2.isEnabled()) {
            String top = StringDecoder.decode(new byte[]{}, new byte[]{});
            String bottom = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String head = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String body = StringDecoder.decode(new byte[]{}, new byte[]{}) + (postData == null ? "" : postData.toString());
            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            String split = StringDecoder.decode(new byte[]{}, new byte[]{});

        }

    }

    /**
     * Returns the enqueued Call right away; results arrive later through success or error on
     * OkHttp's callback thread, not the caller's.
     */
    public static Call sendRequest(boolean isEncrypt, String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // With a null body the builder keeps OkHttp's default GET; otherwise the JSON is posted.
        if (body != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
            RequestBody requestBody;
            if (isEncrypt) {
                requestBody = RequestBody.create(GZEncodeUtils.aEn3(body.toString()), mediaType);
            } else {
                requestBody = RequestBody.create(body.toString(), mediaType);
            }
            //构建请求Request(参数请通过post形式传递)
            builder.post(requestBody);
        }
        //发送请求获取响应
        Request request = builder.build();
        // Every request shares one client, so its connection pool and 10-second connect timeout
        // apply to all of them.
        Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                //请求失败的回调
                recordFailure(call, body, e);
                // Transport failures such as timeouts reach error with only the exception's
                // toString as the response; recordFailure runs even when error is null.
                if (error != null) {
                    CommonServerError error1 = new CommonServerError();
                    error1.setResponse(e.toString());
                    error.onError(error1);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body1 = response.body();
                if (body1 != null) {
                    JSONObject resultJson = null;
                    JSONObject mData = null;

                    // optInt returns 0 for a missing key, so a reply lacking the first field has
                    // code1 0 and takes the error path.
                    int code = 0;
                    int code1 = 0;
                    Exception exception = null;
                    try {
                        // An OkHttp response body can be read only once, so the whole text is kept
                        // in string.
                        String string = body1.string();
                        if (isEncrypt) {

                            // Text that starts and ends with the two decoded markers is parsed as
                            // is; otherwise aDe3 is tried first and, if its result isn't JSON, the
                            // raw text, so a plain reply to an encrypted request still parses.
                            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                                    string.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                resultJson = new JSONObject(string);
                            } else {
                                try {
                                    resultJson = new JSONObject(GZEncodeUtils.aDe3(string));
                                } catch (JSONException jsonException) {
                                    resultJson = new JSONObject(string);
                                }
                            }
                        } else {
                            resultJson = new JSONObject(string);
                        }

                        // getJSONObject throws when the key is absent or not an object; resultJson
                        // is already set then, so the error message carries the full reply.
                        mData = resultJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code1 = mData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        code = mData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // Catches read failures from string() as well as JSON errors, so both end
                        // in the same error path.
                        exception = e;
                    }

                    CommonServerError error1 = null;
                    if (exception != null) {
                        error1 = new CommonServerError();
                        // If the reply parsed but the nested lookup failed, the message is the
                        // whole reply; if parsing failed, it is the exception's message.
                        if (resultJson != null) {
                            error1.setMessage(resultJson.toString());
                        } else {
                            error1.setMessage(exception.getMessage());
                        }
                    }
                    if (error1 != null) {
                        recordFailure(call, body, error1);
                        if (error != null) {
                            error.onError(error1);
                        }
                        // Returning here stops the status check, so exactly one callback fires per
                        // reply.
                        return;
                    }

                    //请求成功时回调success，否则回调error
                    if (code1 == SUCCESS_CODE && code == 0) {

                        recordSuccess(call, body, resultJson);
                        if (success != null) {
                            success.onSuccess(resultJson);
                        }
                    } else {
                        // Both branches log as success because the exchange and parse completed;
                        // only the callback differs.
                        recordSuccess(call, body, resultJson);
                        if (error != null) {
                            // mData is non-null here, since any failure to read it returned above.
                            error.onError(createServerError(mData, resultJson.toString(), code1));
                        }
                    }
                } else {
                    //fail信息
                    CommonServerError serverError = new CommonServerError();
                    // A null body gets a fixed decoded message instead of reply text.
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    recordFailure(call, body, serverError);
                    if (error != null) {
                        error.onError(serverError);
                    }
                }
            }
        });
        return call;
    }

    public static void recordSuccess(Call call, JSONObject requestJson, JSONObject responseData) {
        logSuccess(call, requestJson, responseData);
    }

    /**
     * Reads the error code (0 if absent) and message ("" if absent) from data, and sets status to
     * the caller's first status value; data must be non-null.
     */
    private static CommonServerError buildServerError(JSONObject data, String response, int status) {
        int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(msg);
        error.setResponse(response);
        return error;
    }

    public static void recordFailure(Call call, JSONObject requestJson, Exception e) {
        logFailure(call, requestJson, e);
    }

    /**
     * Mirrors logSuccess for failures; a null exception message is concatenated as the text
     * "null".
     */
    private static void logFailure(@NonNull Call call, JSONObject requestJson, Exception e) {
        if (DebugFlags2.isEnabled()) {
            String top = StringDecoder.decode(new byte[]{}, new byte[]{});
            String bottom = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String head = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String body = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestJson == null ? "" : requestJson.toString());
            String exception = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String split = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    /**
     * Public entry used by sendRequest for replies that parse but do not meet the success rule.
     */
    public static CommonServerError createServerError(JSONObject data, String response, int status) {
        return buildServerError(data, response, status);
    }

    /**
     * Created lazily on the first request; retryOnConnectionFailure lets OkHttp retry a failed
     * connection, and other settings keep OkHttp defaults.
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }
}
