/*
 * Builds a web view in code, attaches a web interface obtained through ARouter, and then loads the
 * first http or https string found among the intent extras. The interface is set up before any
 * page loads, and in onDestroy it is torn down before the view is.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.web.view.BaseWebView;

import unnamed.WebViewLifecycle;

/**
 * The SDK's web page: a JS-bridge web view showing the http(s) address it was started with, with the
 * app's web interface (from the web business service) registered on it.
 */
public class YGSdkWebActivity extends BaseActivity {
    private BaseWebView webView;
    private WebViewLifecycle webInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BaseWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webInterface = ((IWebBusinessService) ARouter.getInstance().build("/web_business/service/main").navigation())
                .createWebInterface();
        webInterface.onCreate(this, webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle key order is not fixed, so if several extras hold URLs, which one loads is
            // undefined; if none does, the view stays blank.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ((String) value).matches("(?i)https?://.+")) {
                    webView.loadUrl((String) value);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when no history
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webInterface.onDestroy();
        webView.destroy();
        super.onDestroy();
    }
}
