/*
 * OkHttp interceptor that reads a cache-type header from the outgoing request and lets the call
 * proceed with that request unchanged. It then rewrites the response headers according to which
 * GZCacheType ordinal the header held.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheKey = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(request);
        // Matching uses the ordinal as a decimal string: a constant at ordinal 0 matches "0", so
        // reordering the enum changes which requests match.
        if (!TextUtils.isEmpty(cacheKey) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheKey)) {
            return response;
        } else if (!TextUtils.isEmpty(cacheKey) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheKey)) {
            return response.newBuilder().removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        }
        // A missing header or any other value returns a rebuilt copy with no header changes.
        return response.newBuilder().build();
    }
}
