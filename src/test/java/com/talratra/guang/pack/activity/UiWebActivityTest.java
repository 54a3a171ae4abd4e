/*
 * Exercises YGSdkWebActivity under Robolectric. The intent's page extra is loaded into the WebView
 * that findWebView takes as the content view's first child. While open, the activity is the top
 * and current entry of ActivityStack, whose current title follows setTitle. pageCalls calls the
 * dsBridge object's call method by reflection, as the page's script would, to reach the app's JS
 * API. showToast answers at once with code 0 and posts a toast, while loadAd answers later by
 * evaluating the named callback. The reward-ad test first starts the ad component as the app's
 * start does after consent.
 */
package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityStack;
import unnamed.AdSourceConfig;

@RunWith(RobolectricTestRunner.class)
public class UiWebActivityTest {

    @Test
    public void webPageShowsItsAddressAndIsKeptOnTheActivityStackWhileOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("flag", true).putExtra("page", "https://example.org/help");
        // Clearing the stack first keeps the top and current checks free of activities left by
        // earlier tests.
        ActivityStack.getInstance().clearStack();
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup();
        YGSdkWebActivity activity = controller.get();

        WebView webView = findWebView(activity);
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());
        assertSame(activity, ActivityStack.getInstance().getTopActivity());
        assertSame(activity, ActivityStack.getInstance().getCurrentActivity());
        activity.setTitle("Help");
        assertEquals("Help", ActivityStack.getInstance().getCurrentTitle());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The stack is checked after the controller takes the activity through destroy, and by
        // then it is no longer on top.
        controller.pause().stop().destroy();
        assertNotSame(activity, ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void webPageWithoutAnAddressLoadsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("title", "Help");
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        // Without a page extra nothing is loaded, yet the activity stays open.
        assertEquals(null, shadowOf(findWebView(activity)).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageCallsReachTheAppsJsApiAndItsRewardAdThroughTheBridge() throws Exception {
        // the step the start takes once the user agreed (AppInitializer3.registerComponents)
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        unnamed.PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("page", "https://example.org/reward");
        WebView webView = findWebView(Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get());

        // the page's keys are hidden strings (empty here)
        assertEquals("{\"code\":0}", pageCalls(webView, "showToast", "{\"data\":{\"\":\"Saved\"}}"));
        // The toast is posted to the main looper, so the looper is idled before the toast text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        pageCalls(webView, "loadAd", "{\"data\":{\"\":\"page_reward\"},\"callback\":\"onAd\"}");
        // The ad answers asynchronously. Each of up to 50 rounds idles 100 ms of looper time and
        // sleeps 50 ms of real time, about 2.5 s of wall time in all, and the loop stops once any
        // script has been evaluated on the WebView.
        for (int i = 0; i < 50 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // no ad network is registered (their names are hidden): the load's failure, status 2
        assertEquals("onAd(" + JSONObject.quote("{\"\":2}") + ");", shadowOf(webView).getLastEvaluatedJavascript());
    }

    /** A page's dsBridge.call(method, argument) as the page's script makes it. */
    private static String pageCalls(WebView webView, String method, String argument) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("dsBridge");
        // The method is found by name with two String parameters on the bridge's runtime class.
        // setAccessible lets it be invoked even if that class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, argument);
    }

    private static WebView findWebView(YGSdkWebActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView must be the content view's first child; any other first child fails the
        // cast.
        return (WebView) content.getChildAt(0);
    }
}
