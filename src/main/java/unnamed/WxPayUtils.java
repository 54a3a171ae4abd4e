/*
 * Starts WeChat payments through the open SDK and turns SDK pay responses into (code, message)
 * pairs, using 0 for success, 1 and 2 for the two known failure codes, and 3 for everything else.
 * startPay puts the caller's callback into the shared CallbackHolder before sending the request.
 * If sending fails or the installed app is too old, the callback gets code 3 at once and the
 * holder is cleared. postPayEvent publishes a code and message as a BaseResponse on the default
 * EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {

    public static Pair<Integer,String> parseResult(BaseResp baseResp) {

        // Code 3 stays the result for any response that is not a pay command, so non-pay responses
        // never report success.
        int code = 3;
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Mapping: errCode 0 gives 0, -2 gives 1, -1 gives 2; for example errCode -5 falls to
            // default and keeps code 3.
            switch (baseResp.errCode){
                case 0:
                    code = 0;
                    msg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    code = 2;
                    msg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    code = 1;
                    msg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    // A null or empty errStr falls back to a fixed message rather than passing an
                    // empty text on.
                    if(baseResp.errStr != null && !"".equals(baseResp.errStr)) {
                        msg = baseResp.errStr;
                    } else {
                        msg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(code,msg);

    }

    public static void startPay(Activity activity, PayParams payParams, StatusCallback callback) {

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, payParams.appId,false);

        // 判断当前微信版本是否支持支付
        if (iwxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is stored before sendReq, because the failure branch below reads it
            // back from the holder.
            CallbackHolder.getInstance().setCallback(callback);
            PayReq payReq = new PayReq();
            payReq.appId = payParams.appId;
            payReq.partnerId = payParams.partnerId;
            payReq.prepayId = payParams.prepayId;
            payReq.packageValue = payParams.packageValue;
            payReq.nonceStr = payParams.nonceStr;
            payReq.timeStamp = payParams.timeStamp;
            payReq.sign = payParams.sign;

            // sendReq returning false means the request never left, so the stored callback is told
            // code 3 and then dropped.
            if(!iwxapi.sendReq(payReq)) {
                CallbackHolder.getInstance()
                        .getCallback()
                        .onStatusChanged(Pair.create(3,StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                CallbackHolder.getInstance().setCallback(null);
            }
        } else {
            // Here nothing was stored, so the callback passed in is told directly; clearing the
            // holder also discards any callback left from an earlier payment.
            callback
                    .onStatusChanged(Pair.create(3,StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            CallbackHolder.getInstance().setCallback(null);
            ToastUtils2.showToast(activity,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public static void postPayEvent(int code, String message) {

        BaseResponse response = new BaseResponse();
        response.responseCode = code;
        response.responseMessage = message;
        EventBus.getDefault().post(response);

    }

}
