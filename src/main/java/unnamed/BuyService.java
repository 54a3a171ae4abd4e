/*
 * An asynchronous purchase contract: each query or order call reports through a SuccessCallback
 * and, for most of them, a ResultCallback5 failure callback, while setUserId and getUserId hold
 * the user the calls act for.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/** The purchase service as the SDK registers it (BuyServiceFacade over InnerBuyImpl). */
public interface BuyService extends AppContextProvider {

    /**
     * This is the only asynchronous call without a failure callback.
     */
    void queryMembership(SuccessCallback<FunctionInnerBuy.MembershipInfo> successCallback);

    void queryOrders(SuccessCallback<JSONArray> successCallback, ResultCallback5 failCallback);

    void setUserId(String userId);

    /**
     * Only buy takes an Activity and a request code; prepay and createOrder take the purchase
     * request alone.
     */
    void buy(Activity activity, int requestCode, FunctionInnerBuy.PurchaseRequest request,
             SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ResultCallback5 failCallback);

    void prepay(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback,
                ResultCallback5 failCallback);

    void queryCommodities(SuccessCallback<JSONArray> successCallback, ResultCallback5 failCallback);

    /**
     * The annotation limits commodityType to the values that FunctionInnerBuy.CommodityType
     * declares.
     */
    void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback,
                            ResultCallback5 failCallback);

    void createOrder(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback,
                     ResultCallback5 failCallback);

    void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ResultCallback5 failCallback);

    void requestToken(String bizType, SuccessCallback<String> successCallback, ResultCallback5 failCallback);

    /**
     * Returns the user id that setUserId last stored.
     */
    String getUserId();
}
