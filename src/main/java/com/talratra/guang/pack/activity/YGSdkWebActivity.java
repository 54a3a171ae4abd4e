package com.talratra.guang.pack.activity;

import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.web.view.BaseWebView;

/** The SDK's web page: a JS-bridge web view showing the http(s) address it was started with. */
public class YGSdkWebActivity extends BaseActivity {
    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BaseWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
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
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
