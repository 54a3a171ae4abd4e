/*
 * Receives the result of the ad that PurchaseResponseHandler opens through AdEventListener4 for
 * pay type 1. It tells the caller through the handler's callbacks and records a purchase event
 * through InnerBuyImpl. onFinish is the success path. Errors pass their code and message through
 * unchanged.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayResultCallback implements ResultCallback8 {
    public final PurchaseResponseHandler handler;

    public final String orderNo;
    public PayResultCallback(PurchaseResponseHandler handler, String orderId) {
        this.handler = handler;

        this.orderNo = orderId;
    }

    @Override
    public void onError(int errorCode, String message) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                AdLogReporter.reportEventCode(errorCode, message);
                // The caller is told before the event is recorded, so an exception from the
                // callback skips the report.
                handler.callback.onResult(new ErrorInfo(errorCode, message));
                InnerBuyImpl.reportPurchase(handler.owner, orderNo, handler.payType, errorCode, message);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046743L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
public void onFinish() {
    {
        long _stepStart = System.currentTimeMillis();
        try {
            AdLogReporter.logMarker(orderNo);
            FunctionInnerBuy.PurchaseResult status = new FunctionInnerBuy.PurchaseResult();
            status.setOrderId(orderNo);
            handler.successCallback.onSuccess(status);
            // A finished ad is recorded as code 200 with an empty message.
            InnerBuyImpl.reportPurchase(handler.owner, orderNo, handler.payType, 200, "");
        } finally {
            long _d = System.currentTimeMillis() - _stepStart;
            if (_d > 1715829046743L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
}
