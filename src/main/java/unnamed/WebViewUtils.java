/*
 * Static helpers for Android WebViews that configure a view, keep a shared list of weakly held
 * views, route URLs, build and run JavaScript call strings, post JSON bodies and publish error
 * events. initWebView applies the settings and then calls registerWebView and removeJsInterfaces,
 * so only views set up that way, or registered directly, are reached by setBlockNetworkImageAll.
 * The static webViews list is the only shared state. It is read and changed only inside the two
 * synchronized methods, which share the class lock. A view's entry lingers after destroyWebView
 * until its weak reference clears and a later scan purges it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static and the class keeps no per-instance state, so every caller shares the
 * same registered-view list.
 */
public class WebViewUtils {
    // Weakly held WebViews registered through initWebView / registerWebView
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Removes three named JavaScript interfaces, but only for a non-null view on API levels below
     * 17; on 17 and above the call does nothing to the view.
     */
    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns false when the URL starts with either of two prefixes, so the caller lets the
     * WebView load it. Otherwise it returns true: URLs that isNativeScheme accepts get no further
     * action, and the rest are handed to an external activity. The url must be non-null, since
     * startsWith is called on it before anything else.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A recognised native scheme is consumed here without launching anything, so the page
            // does not navigate to it.
            if (isNativeScheme(url)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            } else {
                try {
                    // Builds an intent with a fixed action and the parsed URI and starts it from
                    // the given context.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    // Any exception from startActivity, such as no matching activity, is
                    // swallowed. The method still returns true, so the URL counts as handled
                    // either way.
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Treats a null URL as native. Otherwise the URL is tested against four fixed prefixes in
     * order, and the first match returns true.
     */
    private static boolean isNativeScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            // The last prefix check decides the result directly: false here means the URL is not
            // native.
            boolean matches = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return matches;
        }
    }

    /**
     * Inserts a comma-style argument list after the first occurrence of a marker and returns the
     * new string. The template is returned unchanged when it is null or blank, when args is null,
     * or when the marker is absent.
     */
    public static String formatPlaceholders(String template, Object... args) {
        long startTime = System.currentTimeMillis();
        if (template != null && !TextUtils.isEmpty(template.trim()) && args != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                int count = 0;
                StringBuffer buffer = new StringBuffer();
                // Splits at index + 1, so the marker's first character stays in front of the
                // inserted arguments. For example, with the marker at index 3, characters 0 to 3
                // are kept, the arguments follow, then characters from 4 on.
                buffer.append(template.substring(0, index + 1));

                for (Object arg : args) {
                    // Null arguments are skipped entirely and add no separator. For args (null,
                    // "a", 5), the output is the wrapped a, one separator, then 5.
                    if (arg != null) {
                        // String arguments are wrapped in quotes
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        // The count tracks arguments actually appended, not the loop position, so
                        // a leading null never produces a leading separator.
                        if (count == 0) {
                            buffer.append(arg);
                        } else {
                            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            buffer.append(arg);
                        }

                        ++count;
                    }
                }

                buffer.append(template.substring(index + 1, template.length()));
                template = buffer.toString();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return template;
    }

    /**
     * Reports through the callback whether a script evaluates to an expected value; the result
     * arrives asynchronously after this method returns. The early return needs both an empty
     * script and a non-null callback. An empty script with a null callback goes on to the
     * evaluation path.
     */
    public static void evaluateBoolean(WebView webView, String script, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Both patterns go through replaceAll, so they are read as regular expressions,
                // not literal text.
                String cleaned = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The cleaned script fills two slots of a format template, and the whole
                // expression is evaluated in the page.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cleaned, cleaned), (result) -> {
                    long callbackStart = System.currentTimeMillis();
                    if (callback != null) {
                        // Only a result equal to one fixed string yields true; any other result,
                        // including null, yields false.
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                    }

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715829046382L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
            } catch (Exception e) {
                if (callback != null) {
                    // Failures here and on API levels below 19 report true, while an empty script
                    // reports false, so callers cannot tell a failure from a positive result.
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets setBlockNetworkImage on every live registered view. Cleared or null references are
     * collected and removed afterwards, because removing them inside the for-each loop would throw
     * ConcurrentModificationException. It does nothing before the first registration, since the
     * list stays null until then.
     */
    public static synchronized void setBlockNetworkImageAll(boolean block) {
        long startTime = System.currentTimeMillis();
        if (webViews != null) {
            ArrayList<WeakReference<WebView>> stale = new ArrayList<>();

            for (WeakReference<WebView> reference : webViews) {
                if (reference == null) {
                    stale.add(reference);
                    continue;
                }

                WebView webView = reference.get();
                if (webView == null) {
                    stale.add(reference);
                    continue;
                }

                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(block);
                }
            }

            webViews.removeAll(stale);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null message posts nothing. Otherwise an ErrorWithCode carrying the code and message goes
     * to the default EventBus, and subscribers receive it on their configured threads.
     */
    public static void postEvent(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ErrorWithCode event = new ErrorWithCode(code, message);
            EventBus.getDefault().post(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Single-argument form of formatPlaceholders: it uses the same marker search and the same
     * index + 1 split, and wraps strings the same way. A null arg or a blank template returns the
     * template unchanged.
     */
    public static String insertArgument(String template, Object arg) {
        long startTime = System.currentTimeMillis();
        if (template != null && !TextUtils.isEmpty(template.trim()) && arg != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                // String arguments are wrapped in quotes
                Object value = arg instanceof String
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + arg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) : arg;
                template = template.substring(0, index + 1) + value + template.substring(index + 1, template.length());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return template;
    }

    /**
     * Runs a script through DWebView's one-argument evaluateJavascript, with no result callback.
     * Null or blank scripts and a null view are ignored, and exceptions are only printed.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Adds the view to the shared list unless an entry already refers to that same instance,
     * compared by identity. A null view changes nothing.
     */
    public static synchronized void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            ArrayList<WeakReference<WebView>> stale = new ArrayList<>();
            Iterator<WeakReference<WebView>> iterator = webViews.iterator();
            boolean alreadyRegistered = false;

            while (iterator.hasNext()) {
                WeakReference<WebView> reference = iterator.next();
                if (reference == null) {
                    stale.add(reference);
                    continue;
                }

                if (reference.get() == null) {
                    stale.add(reference);
                    continue;
                }

                // The scan stops at the first match, so cleared entries after it are not
                // collected; this does not matter because nothing is removed when the view is
                // already present.
                if (reference.get() == webView) {
                    alreadyRegistered = true;
                    break;
                }
            }

            // Stale entries are only purged when a new WebView gets added
            if (!alreadyRegistered) {
                webViews.removeAll(stale);
                webViews.add(new WeakReference<>(webView));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Detaches the view from its parent, clears its children and destroys it, in that order. The
     * view must not be used afterwards. Below API 15 it is destroyed without being detached. Its
     * entry in the shared list is not removed here.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The parent is cast to ViewGroup before removal.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }

            webView.removeAllViews();
            webView.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Applies one fixed configuration and registers the view. Nothing happens when the view or
     * context is null. Registration and interface removal happen only when getSettings returns
     * non-null.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean debuggingEnabled) {
        long startTime = System.currentTimeMillis();
        if (webView != null && context != null) {
            // The application context is used for getDir, so the database directory does not
            // depend on the lifetime of the caller's Activity.
            Context applicationContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= 19) {
                // setWebContentsDebuggingEnabled is a static switch, so it affects every WebView
                // in the process, not just this one.
                WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
            }

            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAppCacheEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setAllowFileAccess(true);
                settings.setLoadsImagesAutomatically(true);
                // -1 is WebSettings.LOAD_DEFAULT, which uses cached content according to the
                // normal HTTP cache rules.
                settings.setCacheMode(-1);
                settings.setSupportMultipleWindows(false);
                settings.setDatabaseEnabled(true);
                // getDir with mode 0 (MODE_PRIVATE) creates the named private directory if it is
                // missing and returns it.
                String databasePath = applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath();
                settings.setDatabasePath(databasePath);
                settings.setGeolocationEnabled(true);
                // Fixes text zoom at 100 percent, so the system font-size setting does not scale
                // page text.
                settings.setTextZoom(100);
                settings.setAllowUniversalAccessFromFileURLs(false);
                registerWebView(webView);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Compatibility mode lets an HTTPS page load some HTTP subresources, such as
                    // images, while blocking others.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                removeJsInterfaces(webView);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Wraps data in a JSON body beside two fields set to 0, then POSTs it to url in the given
     * view. Both webView and url must be non-null.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            // A JSONException here is only printed, and the body is still posted with whatever
            // fields were already put.
            e.printStackTrace();
        }

        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = body.toString().getBytes();
        webView.postUrl(url, bytes);
        // After the post, passes the same view, URL and bytes to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
