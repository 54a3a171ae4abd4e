package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdEventListener4;
import unnamed.ServiceLocator;

/**
 * WeChat opens this page with the answer to a sign-in or payment request; it hands the answer to
 * the WeChat service (WeChatManager) with the request's origin that WeChatManager left here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AdEventListener4 service = ServiceLocator.get(AdEventListener4.class);
        if (service != null) {
            service.onWxResp(tempFrom, resp);
        }
        finish();
    }
}
