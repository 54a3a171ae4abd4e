/*
 * Forwards web-view interception, page-event and cache calls from one process-wide instance to a
 * WebCacheCallback installed through setDelegate. Until a delegate is set, every forwarded call
 * does nothing, and those that return something give null. onClose is the one method that ignores
 * the delegate: it always triggers AssetLoader's preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class DelegatingWebInterceptor extends WebInterceptorProxy {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DelegatingWebInterceptor instance;

    private WebCacheCallback delegate;

    public static DelegatingWebInterceptor getInstance(){
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if(instance==null){
            synchronized (DelegatingWebInterceptor.class){
                if(instance==null){
                    instance=new DelegatingWebInterceptor();
                }
            }
        }
        return instance;
    }

    @ TargetApi(value = 21)
    @Override
    public WebResourceResponse shouldIntercept(WebResourceRequest request) {
        // Returns null whenever no delegate has been installed, the same as the other
        // value-returning forwards.
        if(this.delegate==null){
            return null;
        }
        return this.delegate.shouldIntercept(request);
    }

    @ Override
    public void onPageStarted(WebView view, String url, Map<String, String> headers) {
        if(this.delegate==null){
            return;
        }
        this.delegate.onPageStarted(view,url,headers);
    }

    @ Override
    public void onClose() {
        // Runs even with no delegate set, because it never reads delegate.
        AssetLoader.getInstance().preload();
    }

    @ Override
    public void onPageFinished(WebView view, String url) {
        if(this.delegate==null){
            return;
        }
        this.delegate.onPageFinished(view,url);
    }

    @ Override
    public File getCacheDir() {
        if(this.delegate==null){
            return null;
        }
        return this.delegate.getCacheDir();
    }

    /**
     * Sets the delegate created by the given factory.
     *
     * @param factory Factory for WebCacheCallback; null leaves the current delegate unchanged
     */
    public void setDelegate(WebConfigProvider.WebConfig factory){
        // A null factory is ignored, but a factory whose getWebCacheCallback returns null does
        // replace the delegate, which turns every forwarded call back into a no-op.
        if(factory!=null){
            this.delegate=factory.getWebCacheCallback();
        }
    }

    @ Override
    public void clearCache() {
        if(this.delegate==null){
            return;
        }
        this.delegate.clearCache();
    }

    @ Override
    public WebResourceResponse interceptRequest(String url) {
        if(this.delegate==null){
            return null;
        }
        return this.delegate.interceptRequest(url);
    }

    @ Override
    public void setCacheEnabled(boolean enabled) {
        if(this.delegate==null){
            return;
        }
        this.delegate.setCacheEnabled(enabled);
    }

    @ Override
    public void cacheFile(String first, String second) {
        if(this.delegate==null){
            return;
        }
        this.delegate.cacheFile(first,second);
    }

    @ Override
    public InputStream openStream(String url) {
        if(this.delegate==null){
            return null;
        }
        return this.delegate.openStream(url);
    }

    @ Override
    public void loadData(String url, Map<String, String> headers, String data) {
        if(this.delegate==null){
            return;
        }
        this.delegate.loadData(url,headers,data);
    }

}
