/*
 * Sends asynchronous HTTP requests through postAsync, which builds a JSON object of device data,
 * adds a timestamp and a signature from Convert.sign, and sends that whole object as one request
 * header. When a body is given, it is nested under one key, encrypted with Convert.encrypt and
 * sent as a POST. The response is decrypted with Convert.decrypt, parsed as JSON and sorted by a
 * numeric code field into success, server error or parse error. On each of these paths, when the
 * matching callback is non-null, TaskExecutor5 runs a verbose log write and then that callback.
 * All requests share one lazily built OkHttpClient, and each method prints its elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP 客户端封装类
 * <p>
 * 基于 OkHttp 的请求封装，统一处理请求、响应、错误与日志。
 */
public class ApiClient {

    /**
     * Tag passed to every DebugLog3 verbose call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared client, created on the first getHttpClient call and reused after that; read it
     * through getHttpClient so it has been built.
     */
    private static OkHttpClient httpClient;

    /**
     * 记录 HTTP 请求日志（公共入口）
     */
    public static void logRequest(Call call, String body, JSONObject headersJson, JSONObject p) {
        // Times the log write; the elapsed milliseconds are printed only when they exceed the
        // constant below, a pattern each method here repeats.
        long t0 = System.currentTimeMillis();

        // Arguments pass through in the same order, so postAsync's request body arrives in
        // writeRequestLog's headersJson slot and the response object arrives in p.
        writeRequestLog(call, body, headersJson, p);

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046698L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入请求错误日志
     */
    private static void writeErrorLog(@NonNull Call c, String headersJson, JSONObject p, Exception e) {
        long t0 = System.currentTimeMillis();

        // Nothing is read from the Call or logged unless DebugLog3 reports logging as enabled.
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = c.request();
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // p holds the request body and is null for GET requests; the ternary logs an empty
            // string instead of the word null.
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (p == null ? "" : p.toString()));
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headersJson);
            // getMessage can return null, which string concatenation prints as null.
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046698L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录 HTTP 请求错误日志（公共入口）
     */
    public static void logError(Call call, String body, JSONObject headersJson, Exception e) {
        long t0 = System.currentTimeMillis();

        // The String and first JSONObject are forwarded to writeErrorLog's headersJson and p
        // parameters; postAsync passes the header string and the request body here.
        writeErrorLog(call, body, headersJson, e);

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046698L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步请求
     * <p>
     * 将设备信息 JSON 放入请求头发送到指定 URL；jsonBody 不为 null 时，
     * 以 POST 发送经 Convert 处理后的请求体。回调在 TaskExecutor5 中执行。
     *
     * @param context  上下文对象
     * @param body     请求 URL
     * @param jsonBody 请求体 JSON（可为 null）
     * @param ok       成功回调
     * @param fail     失败回调
     */
    public static void postAsync(Context context, String body,
                                 JSONObject jsonBody,
                                 RequestCallbacks.SuccessCallback<JSONObject> ok,
                                 RequestCallbacks.ErrorCallback fail) {

        long t0 = System.currentTimeMillis();
        // The timestamp is put in before Convert.sign runs, so the signature covers the device
        // fields plus the timestamp, and the signature itself is added afterwards.
        JSONObject headersJson = DeviceInfoBuilder.buildDeviceInfoJson(context);
        // If either put throws JSONException, the request still goes out with whatever fields were
        // added before the failure.
        try {
            headersJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            String authToken = Convert.sign(headersJson);
            headersJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
        } catch (JSONException ignored) {
        }

        // Captured once so that every callback path below logs the exact header text that was
        // sent.
        String headerStr = headersJson.toString();

        Headers.Builder headerBuilder = new Headers.Builder();
        // OkHttp's plain add rejects non-ASCII header values; addUnsafeNonAscii lets the JSON text
        // carry them.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerStr);

        Request.Builder builder = new Request.Builder()
                .url(body)
                .headers(headerBuilder.build());

        // Without a body the builder keeps OkHttp's default GET; with one, the method becomes
        // POST.
        if (jsonBody != null) {
            JSONObject rootObj = new JSONObject();
            try {
                // The caller's object is nested under one key, not sent as the root; if put fails,
                // the error is only printed and the empty root is still encrypted and sent.
                rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonBody);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaType jsonType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The encrypted text of rootObj is the payload, labelled with the media type parsed
            // above.
            String encrypted = Convert.encrypt(rootObj.toString());

            builder.post(RequestBody.create(jsonType, encrypted));
        }

        Request request = builder.build();

        // enqueue returns at once; OkHttp calls onFailure or onResponse later on its own thread,
        // and each path hands logging and the caller's callback to TaskExecutor5.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Reached when no response arrives; the IOException is reduced to a VolleyError
                // that carries only its message, and with fail null the failure is dropped.
                long t2 = System.currentTimeMillis();

                if (fail != null) {
                    TaskExecutor5.execute(() -> {
                        long t3 = System.currentTimeMillis();
                        logError(call, headerStr, jsonBody, e);
                        fail.onError(new VolleyError(e.getMessage()));
                        long t4 = System.currentTimeMillis();
                        if ((t4 - t3) > 1715829046697L) {
                            System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                long t5 = System.currentTimeMillis();
                if ((t5 - t2) > 1715829046697L) {
                    System.out.println((t5 - t2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long t2 = System.currentTimeMillis();

                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and closes it, so the body can be consumed
                        // only once.
                        String respRaw = responseBody.string();
                        String respDecrypted = Convert.decrypt(respRaw);
                        // A failure in decryption or JSON parsing throws here and is handled by
                        // the catch below as a ParseError.
                        JSONObject respJson = new JSONObject(respDecrypted);

                        // optInt returns 0 when the field is missing or not numeric, so a response
                        // without that field is treated as a success.
                        int code = respJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (ok != null) {
                                TaskExecutor5.execute(() -> {
                                    long t3 = System.currentTimeMillis();
                                    logRequest(call, headerStr, jsonBody, respJson);
                                    // optJSONObject returns null when the field is absent or not
                                    // an object, so ok can receive null.
                                    ok.onSuccess(
                                            respJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    );
                                    long t4 = System.currentTimeMillis();
                                    if ((t4 - t3) > 1715829046697L) {
                                        System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // Any non-zero code, for example 1 or -1, becomes a YGServerError
                            // holding that code and this message; optString yields an empty string
                            // when the field is absent.
                            String msg = respJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError err = new YGServerError();
                            err.setErrorCode(code);
                            err.setMessage(msg);
                            if (fail != null) {
                                TaskExecutor5.execute(() -> {
                                    long t3 = System.currentTimeMillis();
                                    logRequest(call, headerStr, jsonBody, respJson);
                                    fail.onError(err);
                                    long t4 = System.currentTimeMillis();
                                    if ((t4 - t3) > 1715829046697L) {
                                        System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError wrapping a
                        // NullPointerException, and the error takes the exception's stack trace so
                        // both show the same origin.
                        NullPointerException npe = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError volleyError = new ParseError(npe);
                        volleyError.setStackTrace(npe.getStackTrace());
                        if (fail != null) {
                            TaskExecutor5.execute(() -> {
                                long t3 = System.currentTimeMillis();
                                logError(call, headerStr, jsonBody, npe);
                                fail.onError(volleyError);
                                long t4 = System.currentTimeMillis();
                                if ((t4 - t3) > 1715829046697L) {
                                    System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches anything thrown above, including IOException from reading the body,
                    // decryption errors and JSONException, and reports each one as a ParseError;
                    // callbacks run on TaskExecutor5, so exceptions thrown inside them do not
                    // reach this catch.
                    if (DebugLog3.isEnabled())
                        e.printStackTrace();

                    VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (fail != null) {
                        TaskExecutor5.execute(() -> {
                            long t3 = System.currentTimeMillis();
                            logError(call, headerStr, jsonBody, e);
                            fail.onError(volleyError);
                            long t4 = System.currentTimeMillis();
                            if ((t4 - t3) > 1715829046697L) {
                                System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long t5 = System.currentTimeMillis();
                if ((t5 - t2) > 1715829046697L) {
                    System.out.println((t5 - t2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long t6 = System.currentTimeMillis();
        if ((t6 - t0) > 1715829046698L) {
            System.out.println((t6 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 OkHttpClient 单例实例
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getHttpClient() {
        long t0 = System.currentTimeMillis();

        if (httpClient == null) {
            // Built with a 30-second connect timeout and OkHttp's retry on connection failure,
            // while read and write timeouts keep the builder defaults; TimingEventListener.get()
            // supplies the event listener factory.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }

        OkHttpClient localRef = httpClient;

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046698L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localRef;
    }

    /**
     * 写入请求日志
     */
    private static void writeRequestLog(@NonNull Call c, String body,
                                        JSONObject headersJson,
                                        JSONObject p) {
        long t0 = System.currentTimeMillis();

        // The order is fixed: method, URL, request body (empty string when null), header string,
        // then the response object, each after its own decoded label.
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = c.request();
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (headersJson == null ? "" : headersJson.toString()));
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + p);
            DebugLog3.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1715829046698L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
