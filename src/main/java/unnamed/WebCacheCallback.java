/*
 * Declares, without implementing, a contract that pairs cache directory and enable control with
 * file caching and stream opening, WebView page start, finish and close hooks, and two
 * interception methods returning WebResourceResponse, one keyed by URL string and one by
 * WebResourceRequest.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebCacheCallback {
    
    File getCacheDir();
    
    void setCacheEnabled(boolean enabled);
    
    void cacheFile(String url, String filePath);
    
    InputStream openStream(String filePath);
    
    void loadData(String url, Map<String, String> headers, String data);
    
    WebResourceResponse interceptRequest(String url);
    
    void onPageStarted(WebView view, String url, Map<String, String> headers);
    
    void onPageFinished(WebView view, String url);
    
    void onClose();
    
    void clearCache();
    
    WebResourceResponse shouldIntercept(WebResourceRequest request);
}
