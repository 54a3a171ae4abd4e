/*
 * Sends account and device requests to a server through the request queue inherited from
 * BaseNetworkHolder, reached mainly through the lazily created shared instance. Each request
 * method follows the same path: build a URL with DeviceInfoHelper, start from the common
 * parameters of buildWrappedInfo(context), add its own fields, wrap them with
 * wrapEncryptedPayload, then queue a ServerJsonRequest. Methods whose URL uses joinSignParts
 * combine the channel with getRequestTag, while the others combine a path string with getBaseUrl
 * through buildSignedString. Every method returns a RequestCanceller for its queued task, and the
 * success and error callbacks run when the request completes.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequestService extends BaseNetworkHolder {

    /**
     * Set only by getInstance on its first call and kept for the life of the process.
     */
    private static UserRequestService instance;

    /**
     * Public, so callers can still build extra instances beside the shared one; each passes the
     * application to the base holder.
     */
    public UserRequestService(){
        super(AppUtils2.getApplication());
    }

    /**
     * Synchronized so concurrent first calls cannot both see null and create two instances.
     */
    public static synchronized UserRequestService getInstance() {
        if(instance == null){
            instance = new UserRequestService();
        }
        return instance;
    }


    /**
     * The debug flag is read again on every call, so switching it changes both the URL and the
     * payload wrapping of later requests.
     */
    public RequestCanceller requestSignedInfo(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.joinSignParts(DeviceInfoHelper.getChannel(DebugFlags2.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        // Debug output is enabled for every request in this class regardless of the debug flag.
        asyncTask.setDebugEnabled(true);
        // Enqueuing starts the work asynchronously; the method returns before either callback
        // runs.
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    /**
     * Sends only the common parameters, with no fields of its own.
     */
    public RequestCanceller requestBasicInfo(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    public RequestCanceller requestOrder(AdConfigParams param, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        // Adds the appId from the config to the common parameters before they are wrapped.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.appId);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    /**
     * Paired with a path string in each buildSignedString call, so changing it redirects every
     * such request.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies seven fields of the config into the body; org.json removes a key when put is given
     * null, so null fields are simply absent.
     */
    public RequestCanceller requestProfileUpdate(AdConfigParams param, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.version);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.name);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.token);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.appId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.remark);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.channel);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.adUnitId);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    public RequestCanceller requestDefault(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    public RequestCanceller requestByType(int type, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.joinSignParts(DeviceInfoHelper.getChannel(DebugFlags2.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        // The type is stored as an int value in the JSON body.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    /**
     * 成功回调前把 channel 写入响应
     */
    public RequestCanceller requestWithCallback(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        // Read once and reused, so the URL and the value written into the response always carry
        // the same channel.
        String channel = DeviceInfoHelper.getChannel(DebugFlags2.isDebug());
        //组装最终请求url
        String finalUrl = DeviceInfoHelper.joinSignParts(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        //构造公共入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        // Added only when the stored count is positive; zero or negative counts leave the key out.
        int activeCount = AppPrefs.getInstance().getIntPref();
        if (activeCount > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activeCount);
        }
        String appChannel = ComponentManager.iIll.iIll().getParamsProvider().getEntryChannel();
        // An empty or null entry channel is skipped rather than sent as an empty value.
        if (!TextUtils.isEmpty(appChannel)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appChannel);
        }
        boolean isOpen = AppPrefs.getInstance().isNotificationEnabled();
        // Sent on every call, true or false.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isOpen);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), response -> {
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            } catch (JSONException e) {
            }
            success.onSuccess(response);
        }, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

    /**
     * Sends both Alipay ids from the auth bean; either one that is null is left out of the body.
     */
    public RequestCanceller bindAlipay(AlipayAuthBean authBean, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) throws Exception {
        //url
        String finalUrl = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags2.isDebug());
        //构造入参信息
        JSONObject params = DeviceInfoHelper.buildWrappedInfo(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);
        //启动异步http任务
        ServerJsonRequest asyncTask = new ServerJsonRequest(finalUrl, DeviceInfoHelper.wrapEncryptedPayload(params, DebugFlags2.isDebug()), success, error);
        asyncTask.setDebugEnabled(true);
        queue.add(asyncTask);
        return RequestCanceller.of(asyncTask);
    }

}
