package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebViewLifecycle;

/** The web module's business service, reached through ARouter at /web_business/service/main. */
public interface IWebBusinessService extends IProvider {

    WebViewLifecycle createWebInterface();
}
