/*
 * Process-wide singleton that forwards WebCacheCallback calls to a delegate supplied through
 * setConfig. Until a delegate is set, methods with results return null and void methods do
 * nothing. onClose is the exception: it never reaches the delegate and instead triggers
 * AssetResourceLoader preloading.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptorProxy implements WebCacheCallback {

    /**
     * Volatile, so getInstance's double-checked locking hands every thread one fully built
     * instance.
     */
    private static volatile WebInterceptorProxy instance;
    private WebCacheCallback delegate;

    public static WebInterceptorProxy getInstance() {
        if (instance == null) {
            synchronized (WebInterceptorProxy.class) {
                if (instance == null) {
                    instance = new WebInterceptorProxy();
                }
            }
        }
        return instance;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldIntercept(WebResourceRequest request) {
        if (delegate == null) return null;
        return delegate.shouldIntercept(request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) return;
        delegate.onPageStarted(view, url, headers);
    }

    @Override
    public void onClose() {
        // Runs whether or not a delegate is set; the delegate gets no close notice.
        AssetResourceLoader.getInstance().preload();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) return;
        delegate.onPageFinished(view, url);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) return null;
        return delegate.getCacheDir();
    }

    public void setConfig(WebConfigProvider.WebConfig config) {
        // A null config keeps the current delegate, while a non-null config replaces it even when
        // its callback is null, which switches forwarding off.
        if (config != null) {
            delegate = config.getWebCacheCallback();
        }
    }

    @Override
    public void clearCache() {
        if (delegate == null) return;
        delegate.clearCache();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) return null;
        return delegate.interceptRequest(url);
    }

    @Override
    public void setCacheEnabled(boolean enable) {
        if (delegate == null) return;
        delegate.setCacheEnabled(enable);
    }

    @Override
    public void cacheFile(String url, String filePath) {
        if (delegate == null) return;
        delegate.cacheFile(url, filePath);
    }

    @Override
    public InputStream openStream(String url) {
        if (delegate == null) return null;
        return delegate.openStream(url);
    }
    @Override
    public void loadData(String url, Map<String, String> headers, String html) {
        if (delegate == null) return;
        delegate.loadData(url, headers, html);
    }

}
