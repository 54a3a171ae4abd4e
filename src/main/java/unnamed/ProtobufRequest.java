/*
 * Builds Volley requests that send a protobuf message as the body and turn the reply into a
 * protobuf message of a chosen type. A caller gets a ProtobufRequestBuilder from newBuilder, which
 * binds the default queue and the response prototype, then sets the request message and may switch
 * on raw mode. build() checks the URL and creates a ProtobufRequest, which copies the builder's
 * three fields. createRequest(requestTag, params) wraps those fields in a ProtobufBodyRequest
 * whose listeners lead to logResponse and logError. Volley then calls getHeaders/getBody, passes
 * the reply bytes through parseNetworkResponse, and calls deliverResponse, which parses them in
 * parseBytes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义的客户端协议，请求和返回都是二进制格式
 */
public class ProtobufRequest<T extends Message> extends BaseRequest2<ProtobufRequest<T>, T> {

    /**
     * Message sent as the HTTP body; when null, getBody returns null and the logs print an empty
     * string in its place.
     */
    private final Message requestMessage;
    /**
     * Only its type is used: parseResponse asks it for a new builder, so its own field values
     * never reach the parsed result.
     */
    private final T responsePrototype;
    /**
     * Copied into each ProtobufBodyRequest; when true the reply body is the message itself rather
     * than a NetProtobuf.Response wrapper.
     */
    private boolean rawMode;

    /**
     * Reads the builder's private state through the static accessors, so changes made to the
     * builder after this point do not reach this request.
     */
    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        requestMessage = ProtobufRequestBuilder.getRequestMessage(builder);
        // Unchecked cast: getResponsePrototype returns Message, but the builder only stores a T
        // through setResponsePrototype.
        responsePrototype = (T) ProtobufRequestBuilder.getResponsePrototype(builder);
        rawMode = ProtobufRequestBuilder.isRawMode(builder);
        // Inherited counter, reset for each new request; it only appears in the debug logs here.
        retryCount = 0;
    }

    /**
     * Volley request whose parsed result is the raw byte array; protobuf decoding and the
     * server-code check wait until deliverResponse, so they run on Volley's delivery thread rather
     * than its network thread.
     */
    public static class ProtobufBodyRequest<T extends Message> extends com.android.volley.Request<byte[]> {

        public static final int DEFAULT_FLAG = 0;

        /**
         * Monitor held in parseResponse while the listener reference is read into a local.
         */
        private final Object lock = new Object();
        /**
         * createRequest passes the request tag here; null or empty means Volley's default headers
         * are sent instead.
         */
        private final String headerValue;
        private final MessageLite requestBody;
        private final RequestCallbacks.SuccessCallback<T> listener;
        private final T responsePrototype;
        private final boolean rawResponse;

        /**
         * Creates a new request with the given method.
         *
         * @param method            the request {@link Method} to use
         * @param url               URL to request
         * @param headerValue       value sent as a request header, or empty to use the default headers
         * @param requestBody       ProtoBuf Message to submit
         * @param responsePrototype ProtoBuf Message used to parse the response
         * @param rawResponse       whether the response body is the message itself instead of a wrapped response
         * @param listener          Listener to receive the parsed response
         * @param errorListener     Error listener, or null to ignore errors
         */
        public ProtobufBodyRequest(int method, String url, final String headerValue, MessageLite requestBody,
                                   T responsePrototype, boolean rawResponse,
                                   RequestCallbacks.SuccessCallback<T> listener, @Nullable RequestCallbacks.ErrorCallback errorListener) {
            super(method, url, errorListener);
            this.headerValue = headerValue;
            this.requestBody = requestBody;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Merges the bytes into a fresh builder of the prototype's type and hands the built
         * message to the listener. InvalidProtocolBufferException goes up to parseBytes. When the
         * listener is null the bytes are not parsed at all, so malformed data then produces no
         * error.
         */
        private void parseResponse(ByteString responseBody) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                RequestCallbacks.SuccessCallback callback;
                synchronized (lock) {
                    callback = listener;
                }
                callback.onSuccess(responsePrototype.newBuilderForType().mergeFrom(responseBody).build());
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * With a non-empty headerValue the result is a new map with exactly one entry, and
         * super.getHeaders() is not consulted. Otherwise the base request's headers are returned
         * unchanged.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(headerValue)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerValue);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046699L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> map = super.getHeaders();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        /**
         * Leaves the body as it came; only the cache entry is derived from the response headers.
         * Any exception in that step becomes a ParseError result, so deliverResponse is not called
         * for it.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response callback;
            try {
                callback = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response callback1 = Response.error(new ParseError(e));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046699L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return callback1;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }

        /**
         * Volley calls this only for a successful parseNetworkResponse; all protobuf work and
         * error routing happen in parseBytes.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseBytes(response);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Two formats: raw mode parses the bytes straight into the response type, and the wrapped
         * mode first decodes a NetProtobuf.Response and checks its code. Parse failures and
         * non-zero codes are sent through deliverError, so a caller only ever sees the listener or
         * the error callback, not an exception.
         */
        public void parseBytes(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (rawResponse) {
                    // copyFrom copies the array into an immutable ByteString before parsing.
                    parseResponse(ByteString.copyFrom(response));
                } else {
                    // the body is wrapped in a NetProtobuf.Response carrying a code, a message and the data
                    NetProtobuf.Response newResponse = NetProtobuf.Response.parseFrom(response);
                    if (DebugLog3.isEnabled()) {
                        // Data size in whole thousands of bytes, by integer division: 7999 bytes
                        // gives 7, so the whole response is printed as JSON; 8000 bytes gives 8,
                        // so only that number is logged.
                        int i = newResponse.getData().size() / 1000;
                        if (i <= 7) {
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(newResponse));
                        } else {
                            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 is the only success value; any other code sends a YGServerError with
                    // the server's code and msg, and the data field is then ignored.
                    if (newResponse.getCode() == 0) {
                        parseResponse(newResponse.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(newResponse.getCode());
                        error.setMessage(newResponse.getMsg());
                        // Goes to the error callback given to the constructor, which createRequest
                        // wires to logError.
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Reached for malformed bytes in either mode, including a wrapper that decodes but
                // carries data that does not fit the response type.
                if (DebugLog3.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes over the original stack trace, so logs point at the
                // protobuf failure rather than at this line.
                ParseError newEorror = new ParseError(e);
                newEorror.setStackTrace(e.getStackTrace());
                deliverError(newEorror);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * @return The request body.
         */
        @Override
        public byte[] getBody() {
            // Serializes the message again on each call; a null message gives a null body.
            long startTime = System.currentTimeMillis();
            MessageLite requestBody = this.requestBody;
            if (requestBody != null) {
                byte[] body = requestBody.toByteArray();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046699L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return body;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046699L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    /**
     * Success path for createRequest's listener: logs the request context when debug logging is
     * on, then always forwards the parsed message to the inherited responseListener if one is set.
     */
    private void logResponse(String requestTag, Message response) {
        long startTime = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            // A null response, or one whose simple class name matches either of the two decoded
            // names, is logged without its JSON content.
            if (response != null
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Raw cast, because responseListener is declared in the base type with its own generic
        // parameter.
        if (this.responseListener != null) {
            ((RequestCallbacks.SuccessCallback) this.responseListener).onSuccess(response);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path mirroring logResponse: logs the same request context plus the error message, then
     * passes the error, possibly null, to the inherited errorListener.
     */
    private void logError(String requestTag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLog3.isEnabled()) {
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param customMessageBuilder 响应消息的原型 ProtoBuf
     */
    public static <T extends Message> ProtobufRequestBuilder<T> newBuilder(Context context, T customMessageBuilder) {
        // The builder is bound to the default queue for this context; withPrototype sets the
        // prototype that decides the parsed response type.
        long startTime = System.currentTimeMillis();
        ProtobufRequestBuilder<T> response = ProtobufRequestBuilder.withPrototype(new ProtobufRequestBuilder<>(context,
                        RequestQueues.getDefaultQueue(context)),
                customMessageBuilder);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Called by the base class with a tag. The params argument is not read here; the body comes
     * only from requestMessage.
     */
    @Override
    public Request<?> createRequest(final String requestTag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The lambdas capture requestTag so each log line can name the request.
        RequestCallbacks.SuccessCallback<Message> successListener = response -> logResponse(requestTag, response);
        RequestCallbacks.ErrorCallback errorListener = error -> logError(requestTag, error);

        // requestTag doubles as the single header value, so an empty tag gives the default
        // headers.
        ProtobufBodyRequest request = new ProtobufBodyRequest(
                this.httpMethod, this.url, requestTag, requestMessage, responsePrototype, this.rawMode, successListener, errorListener);

        // A deviceInfo set on the base request becomes the retry policy. Otherwise Volley's
        // DefaultRetryPolicy is used with a 10000 ms timeout, one retry and a multiplier of 1.0,
        // so the retry's timeout is 10000 + 10000 × 1.0 = 20000 ms.
        if (this.deviceInfo != null) {
            request.setRetryPolicy(this.deviceInfo);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        if (DebugLog3.isEnabled()) {

            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // When the base request holds arrayParams, those are logged in place of the protobuf
            // body, although the body sent is still requestMessage.
            if (this.arrayParams != null) {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }

            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            DebugLog3.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829046699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 这个构造器用来创建客户端协议请求类
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseRequest2.Builder<ProtobufRequest<T>, T> {

        /**
         * Any message type is allowed here; it is not tied to T.
         */
        private Message requestMessage;
        private T responsePrototype;

        /**
         * False by default, so the wrapped NetProtobuf.Response format is expected unless
         * enableRawMode is called.
         */
        private boolean rawMode = false;

        /**
         * Static accessors through which the ProtobufRequest constructor copies this builder's
         * state.
         */
        public static boolean isRawMode(ProtobufRequestBuilder c) {
            long startTime = System.currentTimeMillis();
            boolean rawMode = c.rawMode;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rawMode;
        }

        public static Message getResponsePrototype(ProtobufRequestBuilder c) {
            long startTime = System.currentTimeMillis();
            Message prototype = c.responsePrototype;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }

        public static Message getRequestMessage(ProtobufRequestBuilder c) {
            long startTime = System.currentTimeMillis();
            Message message = c.requestMessage;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * 替换响应对象为新数据类型 ProtoBuf
         *
         * @param responsePrototype ProtoBuf Message 响应类型
         */
        private ProtobufRequestBuilder<T> setResponsePrototype(T responsePrototype) {
            long startTime = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raw types let newBuilder pass a freshly created builder and get it back typed by the
         * assignment.
         */
        public static ProtobufRequestBuilder withPrototype(ProtobufRequestBuilder builder, Message responsePrototype) {
            long startTime = System.currentTimeMillis();
            ProtobufRequestBuilder result = builder.setResponsePrototype(responsePrototype);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Replaces any earlier message; passing null means the request is sent with no body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 构建请求
         *
         * @return 一个自定义的 Request 请求
         */
        @Override
        public ProtobufRequest<T> build() {
            long startTime = System.currentTimeMillis();
            ProtobufRequest<T> request = createRequest();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * One-way switch; no method here sets rawMode back to false.
         */
        public ProtobufRequestBuilder<T> enableRawMode() {
            long startTime = System.currentTimeMillis();
            this.rawMode = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * params is set to an empty JSONObject before the URL check, so this change stays in place
         * even when the call throws. A null URL throws IllegalArgumentException and creates no
         * request.
         */
        public ProtobufRequest<T> createRequest() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046698L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtobufRequest<T> request = new ProtobufRequest<>(this);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046698L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Private, so builders come only from newBuilder, which always sets a response prototype.
         */
        private ProtobufRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

    }

}
