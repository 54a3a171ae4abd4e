/*
 * Resolves the web business service through ARouter by its route path. It checks that the object
 * implements IWebBusinessService and that its createWebInterface returns an HBWebInterface, so the
 * route, the service and its factory are exercised in one chain.
 */
package com.syvetor.hongbao.router;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.hongbao.web.HBWebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWebServiceTest {

    @Test
    public void webServiceReachedThroughRouterHandsOutWebInterface() {
        Object service = ARouter.getInstance().build("/web_business/service/main").navigation();
        assertTrue(service instanceof IWebBusinessService);
        assertTrue(((IWebBusinessService) service).createWebInterface() instanceof HBWebInterface);
    }
}
