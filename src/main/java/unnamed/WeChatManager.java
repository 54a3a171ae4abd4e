/*
 * Bridges the WeChat OpenSDK login and payment flows to the app's listener callbacks. showAd files
 * the listener in the priority or normal list by tempFrom. It then does one of three things:
 * reports the stored user profile at once, reports a failure config when a required package is
 * missing, or sends an auth request. Results reach listeners through onRequestResult and the
 * DualListenerRouter. openAd sends a PayReq built from a JSON order and keeps its callback in
 * pendingPayCallback, which onWxResp later resolves with a numeric code; other SDK responses go to
 * the router by type.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatManager extends AppContextHolder implements AdEventListener4 {


    /**
     * showAd puts listeners for tempFrom 1 into priorityCallbacks and listeners for any other
     * value into normalCallbacks. This class only ever adds to these lists. The router is built
     * over the same list objects, so it sees each addition.
     */
    private final List<ResponseListener> normalCallbacks = new ArrayList<ResponseListener>();
    private final List<ResponseListener> priorityCallbacks = new ArrayList<ResponseListener>();
    /**
     * Holds the listener passed to onConfigLoaded through setDelegate, and is also the third
     * source the router is built with.
     */
    private WxResponseForwarder callbackRegistry = new WxResponseForwarder();
    private final DualListenerRouter dispatcher = new DualListenerRouter(normalCallbacks, priorityCallbacks, callbackRegistry);
    /**
     * Payment callback waiting for the SDK's answer. It is set just before a PayReq is sent and
     * cleared when that send fails or when onWxResp delivers a payment result. So at most one
     * payment is tracked, and a newer openAd replaces an older pending one.
     */
    private ResultCallback8 pendingPayCallback;

    /**
     * Packs the logged-in user's profile and token into a ConnectionConfig with retryCount 0 and
     * enabled true, then delivers it through onRequestResult under the same tempFrom.
     */
    private void reportUserInfo(int tempFrom, UserInfo userInfo) {
        long temp71 = System.currentTimeMillis();
        ConnectionConfig config = new ConnectionConfig();

        config.setRetryCount(0);

        // Mapping kept here: sex to level, head image URL to title, WeChat name to code, access
        // token to database, union id to hostName and open id to token; any reader of the config
        // has to undo exactly this mapping.
        ConnectionConfig.ConfigSection section = new ConnectionConfig.ConfigSection();
        section.setLevel(userInfo.getSex());
        section.setTitle(userInfo.getHeadImgUrl());
        section.setCode(userInfo.getWeixinName());
        config.setSettings(section);
        config.setDatabase(userInfo.getAccessToken());
        config.setHostName(userInfo.getWeixinUnionId());
        config.setToken(userInfo.getWeixinOpenId());
        config.setEnabled(true);
        DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        onRequestResult(tempFrom, config);
        long temp75 = System.currentTimeMillis() - temp71;
        if (temp75 > 1715829046738L) {
            System.out.println(temp75 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collapses any source value to 1 or 2: an input of 1 gives 1, and every other value,
     * including 0 and negatives, gives 2.
     */
    public static int mapTempFrom(int tempFrom) {
        long temp129 = System.currentTimeMillis();
        int previousChatId = 1;
        if (tempFrom != previousChatId) {
            previousChatId = 2;
        }

        long temp133 = System.currentTimeMillis() - temp129;
        if (temp133 > 1715829046738L) {
            System.out.println(temp133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previousChatId;
    }

    @Override
    public void onConfigLoaded(ResponseListener listener) {

        long temp169 = System.currentTimeMillis();


        // Only the forwarder's delegate is replaced; listeners already registered through showAd
        // stay in their lists.
        callbackRegistry.setDelegate(listener);
        long temp173 = System.currentTimeMillis() - temp169;
        if (temp173 > 1715829046738L) {
            System.out.println(temp173 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequestResult(int tempFrom, ConnectionConfig config) {


        long temp199 = System.currentTimeMillis();
        // A null config becomes a failure config with retryCount -1 and a decoded message in
        // password, so the chosen listener never receives null here.
        if (config == null) {
            config = new ConnectionConfig();
            config.setRetryCount(-1);
            config.setPassword(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // The router picks the listener for this tempFrom and the result is dereferenced directly,
        // so a listener must be resolvable for every tempFrom that reaches here.
        dispatcher.getListener(tempFrom).onRequest(config);
        long temp203 = System.currentTimeMillis() - temp199;
        if (temp203 > 1715829046738L) {
            System.out.println(temp203 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Context context, int tempFrom, ResponseListener listener) {


        long temp229 = System.currentTimeMillis();
        // Registration comes before any branch, so the listener is already in its list when
        // onRequestResult dispatches synchronously further down.
        if (tempFrom == 1) {
            priorityCallbacks.add(listener);
        } else {
            normalCallbacks.add(listener);
        }

        // A logged-in user with stored UserInfo skips the SDK round trip and is reported at once;
        // a logged-in user whose UserInfo is null falls through to the install check and auth
        // request.
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (userApi.isLoggedIn()) {
            UserInfo userInfo = userApi.getUserInfo();
            if (userInfo != null) {
                reportUserInfo(tempFrom, userInfo);


                long temp233 = System.currentTimeMillis() - temp229;
                if (temp233 > 1715829046738L) {
                    System.out.println(temp233 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // If the required package is absent, the listener gets a failure config with retryCount
        // -1, the same shape onRequestResult builds for a null config.
        boolean adVendor = AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!adVendor) {
            ConnectionConfig wechatAppId = new ConnectionConfig();
            wechatAppId.setRetryCount(-1);
            wechatAppId.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog3.logWarn(null, wechatAppId.getPassword());
            onRequestResult(tempFrom, wechatAppId);

            long temp243 = System.currentTimeMillis() - temp229;
            if (temp243 > 1715829046738L) {
                System.out.println(temp243 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The API object uses the app id from AppConfig with signature checking on (third argument
        // true), and is used only to send the auth request.
        IWXAPI weixinAssessedCondition = WXAPIFactory.createWXAPI(context, AppConfig.getInstance().getWxAppId(), true);
        SendAuth.Req id = new SendAuth.Req();
        id.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        id.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        weixinAssessedCondition.sendReq(id);
        // tempFrom is kept in a static field, so a later showAd overwrites the value left by an
        // earlier one.
        WXEntryActivity.tempFrom = tempFrom;

        long temp239 = System.currentTimeMillis() - temp229;
        if (temp239 > 1715829046738L) {
            System.out.println(temp239 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openAd(final Context context, String previousChatId, final ResultCallback8 callback) {


        long temp287 = System.currentTimeMillis();
        // The order JSON is parsed before the install check, so malformed JSON throws even in
        // cases where payment would be refused anyway.
        AppWXPayBean proName = JSON.parseObject(previousChatId, AppWXPayBean.class);
        boolean expErrorCodeWechat = AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Error code 2 covers both a missing package and an SDK that reports a supported API level
        // below the required value.
        if (!expErrorCodeWechat) {
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long temp291 = System.currentTimeMillis() - temp287;
            if (temp291 > 1715829046738L) {
                System.out.println(temp291 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //到微信支付界面
        IWXAPI enabled = WXAPIFactory.createWXAPI(context, proName.appid, false);
        if (enabled.getWXAppSupportAPI() >= 570425345) {
            // The callback is stored before sendReq so that onWxResp can find it when the payment
            // response arrives.
            pendingPayCallback = callback;
            PayReq apiError = new PayReq();
            apiError.appId = proName.appid;
            apiError.partnerId = proName.partnerId;
            //微信支付凭证Id
            apiError.prepayId = proName.prepayId;
            apiError.packageValue = proName.replacePackage;
            apiError.nonceStr = proName.nonceStr;
            apiError.timeStamp = proName.timestamp;
            //签名
            apiError.sign = proName.sign;
            //跳转微信支付
            boolean sent = enabled.sendReq(apiError);
            // A rejected send is reported at once with code 3, and the pending callback is cleared
            // so no later response reuses it.
            if (!sent) {
                pendingPayCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingPayCallback = null;
            }
        } else {
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long temp275 = System.currentTimeMillis() - temp287;
        if (temp275 > 1715829046738L) {
            System.out.println(temp275 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onWxResp(int type, BaseResp resp) {


        long temp313 = System.currentTimeMillis();
        //type=5表示支付
        if (resp.getType() == 5 && pendingPayCallback != null) {
            String entry = StringDecoder.decode(new byte[]{}, new byte[]{});
            int id;
            // SDK codes map to callback codes: ERR_OK to 0, ERR_USER_CANCEL to 1, ERR_COMM to 2,
            // and anything else to 3 with the SDK's errStr, or a decoded default when errStr is
            // null or empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    id = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    entry = StringDecoder.decode(new byte[]{}, new byte[]{});
                    id = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    entry = StringDecoder.decode(new byte[]{}, new byte[]{});
                    id = 2;
                    break;
                default:
                    entry = resp.errStr;
                    if (entry == null || "".equals(entry)) {
                        entry = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        entry = resp.errStr;
                    }
                    id = 3;
                    break;
            }

            // Code 0 calls onFinish; every other code goes to onError together with the chosen
            // message.
            if (id == 0) {
                pendingPayCallback.onFinish();
            } else {
                pendingPayCallback.onError(id, entry);
            }
            // Clearing means a second payment response is not reported to the same callback; such
            // a response would go to the router instead.
            pendingPayCallback = null;


            long temp317 = System.currentTimeMillis() - temp313;
            if (temp317 > 1715829046738L) {
                System.out.println(temp317 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Routing uses the type argument supplied by the caller, not resp.getType().
        dispatcher.getListener(type).onResp(resp);

        long temp320 = System.currentTimeMillis() - temp313;
        if (temp320 > 1715829046738L) {
            System.out.println(temp320 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
