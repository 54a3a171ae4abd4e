/*
 * Implements Volley's HttpStack on top of OkHttp. performRequest turns a Volley request into an
 * OkHttp call, runs it synchronously and rebuilds the result as an Apache HttpResponse that Volley
 * can consume. Helpers build the request body, apply the HTTP method, and map OkHttp's protocol,
 * body and headers onto Apache types. The shared OkHttpClient serves only as a template and is
 * copied for each request with that request's timeout.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements  HttpStack {

    /**
     * The base client is never modified; each request derives its own client from it.
     */
    private final OkHttpClient httpClient;

    public OkHttpStack(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
    private static RequestBody buildRequestBody(Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        // A null body becomes an empty array, so POST, PUT and PATCH always send a body, which
        // OkHttp requires for those methods.
        if (body == null) body = new byte[0];
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Each supported protocol maps to major and minor numbers; for example, HTTP_2 becomes 2.0
        // and SPDY_3 becomes 3.1. Any other protocol falls through to the IllegalAccessError
        // below.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        }
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        // The entity wraps the live response stream rather than a copy, so reading and closing it
        // falls to whoever consumes the returned HttpResponse.
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            // Only the top-level type is kept, so a body typed application/json; charset=utf-8 is
            // labelled just application.
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    private static void applyRequestMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST: {
                byte[] postBody = request.getPostBody();
                // For the legacy GET-or-POST method with no post body, no method is set and the
                // builder keeps its default GET; with a body, the request becomes a POST.
                if (postBody != null) {
                    // Prepare output. There is no need to set Content-Length explicitly as it will be set by OkHttp internally.
                    RequestBody body = RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody);
                    builder.post(body);
                }
                break;
            }
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST: {
                RequestBody body = buildRequestBody(request);
                builder.post(body);
                break;
            }
            case Request.Method.PUT: {
                RequestBody body = buildRequestBody(request);
                builder.put(body);
                break;
            }
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH: {
                RequestBody body = buildRequestBody(request);
                builder.patch(body);
                break;
            }
            default:
                // Any method constant not listed above is rejected before a request is built.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();

        // The same timeout is applied to the read, connect and write phases; for example, a 2500
        // ms Volley timeout gives each phase 2500 ms. newBuilder shares the base client's
        // connection pool and dispatcher.
        OkHttpClient client = httpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okRequestBuilder = new okhttp3.Request.Builder();
        // Request headers are added first, then the additional headers. addHeader keeps both
        // values when a name appears in both maps, rather than replacing one.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyRequestMethod(okRequestBuilder, request);
        okhttp3.Request okRequest = okRequestBuilder.url(request.getUrl()).build();
        // execute blocks the calling thread until the response arrives or an IOException is
        // thrown.
        okhttp3.Response okResponse = client.newCall(okRequest).execute();

        // The status line carries the mapped protocol version, the code and the reason phrase; an
        // unmapped protocol throws here, before the entity or any headers are set.
        BasicStatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okResponse.protocol()), okResponse.code(), okResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okResponse));

        Headers responseHeaders = okResponse.headers();
        // Headers are copied by index, so a name that repeats, such as several cookie headers,
        // produces one BasicHeader per occurrence.
        for (int i = 0, len = responseHeaders.size(); i < len; ++i) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }

}
