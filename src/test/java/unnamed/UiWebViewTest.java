/*
 * Robolectric tests for the WebView helpers. WebViewUtils sets up a page WebView, toggles
 * network-image blocking on every registered view and destroys the view. WebViewHelper installs a
 * WebViewClient that leaves link decisions and page-finished events to a WebPageCallback.
 * AssetResourceLoader serves a preloaded asset only when a URL's file name matches it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.syvetor.web.view.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiWebViewTest {

    @Test
    public void pageWebViewIsSetUpRegisteredForImageBlockingAndDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        BaseWebView webView = new BaseWebView(activity);
        page.addView(webView);

        // The WebView is put in a parent first, so that destroyWebView's detaching can be checked
        // afterwards through a null parent.
        WebViewUtils.initWebView(activity, webView, false);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(100, settings.getTextZoom());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());

        // setBlockNetworkImageAll takes no view; it reaches this one only because initWebView
        // registered it, and the setting follows both true and false.
        WebViewUtils.setBlockNetworkImageAll(true);
        assertTrue(settings.getBlockNetworkImage());
        WebViewUtils.setBlockNetworkImageAll(false);
        assertFalse(settings.getBlockNetworkImage());

        WebViewUtils.destroyWebView(webView);
        assertNull(webView.getParent());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void pageCallbackDecidesLinksAndHearsWhenThePageIsDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebView webView = new BaseWebView(activity);
        java.util.List<String> seen = new java.util.ArrayList<>();
        WebViewHelper.setupWebView(webView, false, new WebViewHelper.WebPageCallback() {
            @Override
            public void handlePageFinished(android.webkit.WebView wv, String url) {
                seen.add("done " + url);
            }

            @Override
            public boolean handleUrlOverride(android.webkit.WebView view, String url) {
                return url.startsWith("app://");
            }
        });
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(webView.getSettings().getAllowFileAccess());

        // The client is read back from the shadow, so the test drives the same WebViewClient that
        // setupWebView installed.
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "app://reward"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
        client.onPageFinished(webView, "https://example.org/");
        assertEquals(java.util.List.of("done https://example.org/"), seen);
    }

    @Test
    public void preloadedAssetIsServedOnlyForItsOwnFileName() {
        AssetResourceLoader assets = new AssetResourceLoader().init(Robolectric.buildActivity(Activity.class).get())
                .setBasePath("images").setPreloadEnabled(true);
        // The scan is called directly on the test thread instead of on preload's thread, so the
        // loader is filled before open2 is asked.
        AssetResourceLoader.scanAssetsFrom(assets, "images"); // as preload() does on its thread
        assertNotNull(assets.open2("https://h5.example/page/clock_font.png"));
        // This file name ends with the preloaded one's, yet it gets nothing, because matching is
        // on the whole file name and not a suffix.
        assertNull(assets.open2("https://h5.example/page/alarm_clock_font.png"));
    }
}
