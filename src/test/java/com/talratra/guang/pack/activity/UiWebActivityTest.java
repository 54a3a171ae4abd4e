package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class UiWebActivityTest {

    @Test
    public void webPageShowsItsAddressAndIsKeptOnTheActivityStackWhileOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("flag", true).putExtra("page", "https://example.org/help");
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup();
        YGSdkWebActivity activity = controller.get();

        WebView webView = findWebView(activity);
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());
        assertSame(activity, ActivityStack.getInstance().getTopActivity());
        assertSame(activity, ActivityStack.getInstance().getCurrentActivity());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNotSame(activity, ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void webPageWithoutAnAddressLoadsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra("title", "Help");
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        assertEquals(null, shadowOf(findWebView(activity)).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    private static WebView findWebView(YGSdkWebActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }
}
