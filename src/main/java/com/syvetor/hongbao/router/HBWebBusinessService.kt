/*
 * Registered with ARouter as the web business service, it only builds a new HBWebInterface on each
 * createWebInterface call, and its init does nothing.
 */
package com.syvetor.hongbao.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.hongbao.web.HBWebInterface
import unnamed.WebViewLifecycle

/**
 * 功能描述：业务模块间调用
 */
@Route(path = "/web_business/service/main")
class HBWebBusinessService : IWebBusinessService {
    override fun createWebInterface(): WebViewLifecycle {
        return HBWebInterface()
    }

    override fun init(context: Context?) {

    }
}
