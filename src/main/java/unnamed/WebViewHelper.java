/*
 * Static helpers that configure, track and drive Android WebViews. setupWebView and
 * setupDebugWebView apply WebSettings and strip three JavaScript interfaces below API 17. The
 * debug variant also adds the view to a class-wide list of weak references.
 * setBlockNetworkImageAll later walks that list and prunes entries whose views were collected.
 * Each inject method sends a decoded script through evaluateScript, and the URL helpers decide
 * whether a link leaves the app or, if it fails a decoded regex, wrap it with encodeUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Returned by encodeUrl when URLEncoder throws UnsupportedEncodingException.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Views added by registerWebView. Weak references let a dropped WebView be garbage collected,
     * and stale entries are removed lazily on the next register or block call. The list is created
     * on first registration and only read or written under the WebViewHelper class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * 判断链接是否需要打开app，以及通过解析Scheme跳转到相应的app
     *
     * @return 返回true代表是特殊链接，需要断开，否则直接当普通网页跳转
     */
    public static boolean openExternalUrl(Context context, String url) {
        // Links with either of two decoded prefixes are handled here only when they also end with
        // a decoded suffix. In that case an Intent with a decoded action is started and true is
        // returned. If the start throws or the suffix does not match, false lets the page load the
        // link normally.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                }
                return false;
            } else {
                return false;
            }

        }

        // Special schemes are reported as handled without launching anything.
        if (isSpecialScheme(url)) {
            return true;
        }
        // Every other URL goes to the system as an Intent. The method returns true even when
        // starting it throws, so the WebView never loads such a link itself.
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 将url进行一次URL编码并拼接前缀
     */
    public static String encodeUrl(@NonNull String src) {
        try {
            // The result is a decoded prefix followed by the URL-encoded source, encoded with a
            // decoded charset name.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(src, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * 规则化处理url
     */
    public static String normalizeUrl(@NonNull String url) {
        // URLs starting with a decoded marker get a decoded string put in front before matching,
        // so the pattern check sees the extended form.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }

        // A matching URL is returned unchanged. Anything else comes back in encodeUrl's prefixed,
        // encoded form.
        boolean matched = matchesUrlPattern(url); //是否匹配的判断方法
        if (matched) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    /**
     * Sends a fixed decoded script through evaluateScript, which adds a decoded prefix and picks
     * the call for the API level.
     */
    public static void injectNativeBridge(DWebView view) {
        String jsCallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateScript(view, jsCallback);
    }

    /**
     * Android 4.2 以下移除若干JS接口
     */
    public static void removeJsInterfaces(WebView webView) {
        // A null view is ignored. On API 17 and above nothing is removed, so any interfaces under
        // these three decoded names stay registered.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as injectNativeBridge with a different decoded script.
     */
    public static void injectCallbackScript(DWebView view) {
        String jsCallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateScript(view, jsCallback);
    }

    public static void injectStartScript(DWebView view) {
        String jsCallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateScript(view, jsCallback);
    }

    /**
     * flag selects one of two decoded scripts; both take the evaluateScript path.
     */
    public static void injectScriptByFlag(DWebView webView, boolean flag) {
        String script = flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateScript(webView, script);
    }

    /**
     * 向url发送post数据
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject eventData) {
        // Builds an envelope with two decoded keys set to 0 and a third holding eventData. A
        // failing put is only logged, so the body can end up with fewer fields.
        JSONObject resJson = new JSONObject();
        try {
            resJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            resJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            resJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the UTF-8 bytes of the JSON text. postUrl sends it as a POST, and the
        // auto-track helper then receives the same url and bytes.
        byte[] data = resJson.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }

    /**
     * Unlike setupWebView, this variant enables file access, database storage and geolocation. It
     * installs no WebViewClient, registers the view for setBlockNetworkImageAll and enables
     * analytics tracking. Null settings end the method early, so registration and every later step
     * are skipped in that case.
     */
    @TargetApi(19)
    public static void setupDebugWebView(Context context, DWebView webView, boolean showLog) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // This static switch is process-wide and affects every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(showLog);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        if (ws == null) return;
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);  // 支持缩放
        ws.setBuiltInZoomControls(true);  // 设置显示缩放按钮
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);  // 启用或禁止WebView访问文件数据
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);  // 是否允许通过file url加载的Javascript读取其他的本地文件
        ws.setAllowUniversalAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取其他的本地文件
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns a private app directory with a
        // decoded name, and its path is used as the database location.
        ws.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        ws.setGeolocationEnabled(true);

        // Registration makes this view's image loading follow later setBlockNetworkImageAll calls.
        registerWebView(webView);

        // 默认情况下，WebView 在一个安全的环境里不允许从https URL中去加载内容，这叫Mixed content
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //---javascriptInterface bugs---
        removeJsInterfaces(webView);

        AnalyticsUtil.enableWebViewTracking(webView);

        // The default user agent is read and passed to DeviceInfoUtils.setChannel; it is not
        // changed here.
        String ua = ws.getUserAgentString();
        DeviceInfoUtils.setChannel(ua);

        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    public static boolean matchesUrlPattern(String url) {
        // Both the decoded pattern and the URL are trimmed. matches() requires the whole URL to
        // match, not just a substring, and the pattern is recompiled on every call.
        String urlPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean isFind = Pattern.compile(urlPattern.trim()).matcher(url.trim()).matches();
        return isFind || isFind;
    }

    /**
     * Adds a view at most once, compared by identity. Null or cleared references found during the
     * scan are removed after the loop, which avoids modifying the list while iterating it. If the
     * view is already present the method returns early, so stale entries from that scan stay until
     * a later call.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            List<WeakReference<DWebView>> expiredWebViews = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    expiredWebViews.add(ref);
                    continue;
                }
                if (ref.get() == null) {
                    expiredWebViews.add(ref);
                    continue;
                }
                if (ref.get() == webView) {
                    return;
                }
            }
            webViews.removeAll(expiredWebViews);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * From API 19 the script runs through evaluateJavascript with no result callback. Older
     * versions pass the decoded prefix plus the script to loadUrl and report it to the auto-track
     * helper.
     */
    private static void evaluateScript(DWebView webView, String jsCallback) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsCallback, null);
        } else {
            String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsCallback;
            webView.loadUrl(script);
            SensorsDataAutoTrackHelper.loadUrl2(webView, script);
        }
    }

    /**
     * 初始化webview参数
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView, boolean isDebuggable, WebPageCallback pageCallback) {

        // A stricter sibling of setupDebugWebView: file access, database and geolocation are off,
        // and the view is not registered. A WebViewClient forwards events to pageCallback. A null
        // view returns without any change.
        if (webView == null) {
            return;
        }

        // Removes the overscroll glow at content edges.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(isDebuggable);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        if (ws == null) return;
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowContentAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);  // 加载html内容自定适应屏幕
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);  // 支持缩放
        ws.setBuiltInZoomControls(true);  // 设置显示缩放按钮
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(false);
        ws.setGeolocationEnabled(false);

        // 默认情况下，WebView 在一个安全的环境里不允许从https URL中去加载内容，这叫Mixed content
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //---javascriptInterface bugs---
        removeJsInterfaces(webView);

        String ua = ws.getUserAgentString();
        DeviceInfoUtils.setChannel(ua);

        ws.setMediaPlaybackRequiresUserGesture(false);

        // pageCallback may be null, so both overrides check it before calling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the WebView's own load. Otherwise the default result lets
                // the WebView load the URL.
                if (pageCallback != null && pageCallback.handleUrlOverride(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageCallback != null) {
                    // The callback runs before the superclass hook.
                    pageCallback.handlePageFinished(view, url);
                }
                super.onPageFinished(view, url);

            }
        });
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent before destroy(); the cast assumes that parent
            // is a ViewGroup.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Child views are cleared before the WebView itself is destroyed.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Skips null views and scripts that are empty after trimming, such as "  ". Any exception from
     * BaseWebView.evaluateJavascript is logged and not rethrown.
     */
    public static void safeEvaluateJs(BaseWebView webView, String js) {
        try {
            if (webView != null
                    && js != null
                    && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies block to each live registered view and returns at once if nothing was ever
     * registered. Collected references are pruned in the same pass. Passing false lets network
     * images that were held back load again.
     */
    public static void setBlockNetworkImageAll(boolean block) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            List<WeakReference<DWebView>> expiredWebViews = new ArrayList<>();
            for (WeakReference<DWebView> webViewRef : webViews) {
                if (webViewRef == null) {
                    expiredWebViews.add(webViewRef);
                    continue;
                }
                DWebView webView = webViewRef.get();
                if (webView == null) {
                    expiredWebViews.add(webViewRef);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(block);
                }
            }
            webViews.removeAll(expiredWebViews);
        }
    }

    /**
     * Null-safe substring test for either of two decoded keywords.
     */
    public static boolean containsKeyword(String url) {
        return url != null
                && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));

    }

    /**
     * Returns true only when a history entry was used, so a back handler can fall through to
     * default behavior on false.
     */
    public static boolean goBackIfPossible(WebView webView){
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 跳转之前的Scheme拦截
     *
     * @return true 表示无需再交给外部处理
     */
    private static boolean isSpecialScheme(String url) {
        // A null URL counts as handled.
        if (url == null) return true;
        // Four decoded prefixes across two branches all yield true. Anything else returns false
        // and is launched by openExternalUrl.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Supplied to setupWebView and called from its WebViewClient. handleUrlOverride returns true
     * to claim a URL so the WebView does not load it.
     */
    public interface WebPageCallback {
        void handlePageFinished(WebView wv, String url);

        boolean handleUrlOverride(WebView view, String url);
    }
}
