/*
 * Helpers for JSON network calls whose outcome reaches the caller as an ApiResponse through a
 * callback. sendModelRequest builds a session on the given NetworkClient with an encrypted URL and
 * a body filled by createJsonObject, then sends it encrypted. It maps the reply to a parsed model
 * on success, to a model carrying the server's error code on a YGServerError, and to a failure
 * response otherwise. sendRequest takes similar arguments but only measures its own elapsed time.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetworkRequestHelper {

    public static <T> void sendRequest(
            Object tag,
            String url,
            Class<T> modelClz,
            ValueCallback2<JSONObject> paramsCallback,
            ValueCallback2<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new object. It is empty when no filler callback is given; otherwise it
     * holds whatever the callback wrote before it finished or threw, because exceptions from the
     * callback are printed and swallowed.
     */
    private static JSONObject createJsonObject(@Nullable ValueCallback2<JSONObject> paramsCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (paramsCallback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }

        try {
            paramsCallback.accept(jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public static <T extends BaseModel> void sendModelRequest(
            NetworkClient networkClient,
            Object tag,
            int method,
            String url,
            Class<T> modelClz,
            @Nullable ValueCallback2<JSONObject> paramsCallback,
            @NonNull ValueCallback2<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        // The URL goes through encryptDefault before the session receives it, so callers pass the
        // plain URL.
        networkClient.createSession()
                .setUrl(networkClient.encryptDefault(url))
                .setParams(createJsonObject(paramsCallback))
                .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        long startTime = System.currentTimeMillis();
                        parseResponse((JSONObject) data);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046693L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder()
                                    .create();
                            // Gson maps the whole reply onto modelClz, and setSuccess(true) then
                            // marks the result, which lets callers tell this path apart from the
                            // server-error path below.
                            T response = gson.fromJson(jsonObject.toString(), modelClz);
                            response.setSuccess(true);
                            ApiResponse<T> responseResult = ApiResponse.success(modelClz.cast(response));
                            callback.accept(responseResult);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ApiResponse<T> errorResult = ApiResponse.failure();
                            callback.accept(errorResult);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046693L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // A YGServerError still yields a success-wrapped ApiResponse. Its model is
                        // a new modelClz instance holding only the error code and success set to
                        // false, so callers must check the model's flag, not just the response.
                        if (error instanceof YGServerError) {
                            YGServerError serverError = (YGServerError) error;
                            try {
                                // newInstance needs an accessible no-argument constructor. If
                                // instantiation fails, the code falls through to the plain failure
                                // below.
                                T result = modelClz.newInstance();
                                result.setCode(serverError.getErrorCode());
                                result.setSuccess(false);
                                ApiResponse<T> apiResponse = ApiResponse.success(modelClz.cast(result));
                                callback.accept(apiResponse);
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        ApiResponse<T> errorResult = ApiResponse.failure();
                        callback.accept(errorResult);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715829046693L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMaxRetries(method)
                .build()
                .sendEncrypted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
