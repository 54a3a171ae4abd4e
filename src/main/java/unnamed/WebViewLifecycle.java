package unnamed;

import android.app.Activity;

import wendu.dsbridge.DWebView;

/** What a web page's host hands its web view as the app's interface, over the page's life. */
public interface WebViewLifecycle {

    /** The page is open: the interface registers its JS API on the page's web view. */
    void onCreate(Activity activity, DWebView webView);

    void onDestroy();
}
