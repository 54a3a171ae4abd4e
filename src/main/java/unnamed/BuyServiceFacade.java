/*
 * Implements BuyService by forwarding each call to one InnerBuyImpl, which setApplication creates
 * from the same Application it gives the base holder. Every method wraps its single delegate call
 * in the same timing block. That block reads System.currentTimeMillis before and after the call
 * and prints the elapsed milliseconds with a decoded suffix when they exceed a fixed threshold.
 * Several public names differ from the inner methods they reach, so check the mapping before
 * renaming either side. Results come back only through the supplied callbacks, except in
 * getUserId, which returns the inner value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceFacade extends AppContextHolder implements BuyService {
    /**
     * Null until setApplication runs; every other method dereferences it, so calling any of them
     * first throws NullPointerException.
     */
    private InnerBuyImpl buyService;

    @Override
    public void setApplication(Application application) {
        long timestamp = System.currentTimeMillis();

        // The base holder receives the application before the inner service is built, and a second
        // call replaces the inner service with a fresh instance.
        super.setApplication(application);
        buyService = new InnerBuyImpl(application);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryMembership(SuccessCallback<FunctionInnerBuy.MembershipInfo> successCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.queryMembership(successCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(SuccessCallback<JSONArray> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.queryPurchaseRecords(successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long timestamp = System.currentTimeMillis();

        buyService.setUserId(userId);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buy(Activity activity, int requestCode, FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.payOrder(activity, requestCode, request, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepay(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.purchaseFromTopActivity(request, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(SuccessCallback<JSONArray> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.queryAllOrders(successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.queryOrders(commodityType, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.purchaseProduct(request, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.queryOrderStatus(orderId, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestToken(String bizType, SuccessCallback<String> successCallback, ResultCallback5 failCallback) {
        long timestamp = System.currentTimeMillis();

        buyService.verifyCode(bizType, successCallback, failCallback);


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long timestamp = System.currentTimeMillis();

        String userId = buyService.getUserId();


        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 1715829046737L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }
}
