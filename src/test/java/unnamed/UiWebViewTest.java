package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

        WebViewUtils.initWebView(activity, webView, false);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(100, settings.getTextZoom());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());

        WebViewUtils.setBlockNetworkImageAll(true);
        assertTrue(settings.getBlockNetworkImage());
        WebViewUtils.setBlockNetworkImageAll(false);
        assertFalse(settings.getBlockNetworkImage());

        WebViewUtils.destroyWebView(webView);
        assertNull(webView.getParent());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
