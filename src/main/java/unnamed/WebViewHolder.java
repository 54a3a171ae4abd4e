/*
 * Keeps a Context strongly and a WebView and a PageView through weak references, so the holder
 * alone does not keep those two alive. The getters return null once the referents are collected or
 * after release. release marks the holder destroyed and drops all three references. Every field is
 * null-checked before use, so release can run more than once.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<PageView> listenerRef;
    /**
     * Set only by release.
     */
    public boolean destroyed = false;

    public WebViewHolder(Context context, WebView webView, PageView listener) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        listenerRef = new WeakReference<>(listener);
    }

    public WebView getWebView() {
        long start = System.currentTimeMillis();
        // The null check is needed because release sets the reference field itself to null.
        WebView result = webViewRef != null ? webViewRef.get() : null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public PageView getListener() {
        long start = System.currentTimeMillis();
        PageView result = listenerRef != null ? listenerRef.get() : null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void release() {
        long start = System.currentTimeMillis();
        destroyed = true;
        if (webViewRef != null) {
            // Clearing the shared WeakReference object makes it return null for any other code
            // still holding it through the public field.
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
