/*
 * Declares the SDK's purchase API and the small data types its callbacks carry. It covers the
 * redeem-code check, membership and order queries, and buying and paying, and each call reports
 * asynchronously through a success callback and usually an error callback. None of the query or
 * purchase methods takes a user id, so the id given to setUserId is the only user the interface
 * carries. The interface itself fixes no order of calls.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ResultCallback5;
import unnamed.SuccessCallback;

/**
 * The SDK's in-app purchase function (InnerBuyImpl): redeem codes, membership, orders and payment.
 * The payment itself goes through the pay services (WeChat, Alipay) the SDK hands the order to.
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void verifyCode(String token, SuccessCallback<String> success, ResultCallback5 error);

    /**
     * Unlike every other call here, this one takes no error callback, so only a result can reach
     * the caller through this signature.
     */
    void queryMembership(SuccessCallback<MembershipInfo> success);

    void queryAllOrders(SuccessCallback<JSONArray> success, ResultCallback5 error);

    void queryOrders(@CommodityType String productId, SuccessCallback<JSONArray> success, ResultCallback5 error);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> success, ResultCallback5 error);

    void purchaseProduct(PurchaseRequest request, SuccessCallback<PurchaseResult> success, ResultCallback5 error);

    /**
     * payOrder gets the Activity and the pay type from the caller, while purchaseFromTopActivity
     * takes neither and leaves both choices to the implementation.
     */
    void payOrder(Activity activity, int payType, PurchaseRequest request, SuccessCallback<PurchaseResult> success,
                  ResultCallback5 error);

    void purchaseFromTopActivity(PurchaseRequest request, SuccessCallback<PurchaseResult> success, ResultCallback5 error);

    void queryPurchaseRecords(SuccessCallback<JSONArray> success, ResultCallback5 error);

    /** A commodity type as the server names it. */
    @interface CommodityType {
    }

    /** The user's membership: its token and when it expires (0: none). */
    class MembershipInfo {
        private long expireTime;
        private String token;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /** What the user buys. */
    class PurchaseRequest {
        private String productId;
        private String productName;
        /**
         * extra is an untyped Object that is stored as given, and nothing here checks its type.
         */
        private Object extra;

        /**
         * A PurchaseRequest cannot change after construction because it has no setters, unlike the
         * result types below, which do.
         */
        public PurchaseRequest(String productId, String productName, Object extra) {
            this.productId = productId;
            this.productName = productName;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Object getExtra() {
            return extra;
        }
    }

    /** A paid order. */
    class PurchaseResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server reports it. */
    class OrderStatus {
        private String orderId;
        /**
         * status is a raw int, and its possible values are not defined in this interface.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
