/*
 * Singleton client that builds signed URLs and device-information JSON bodies for several server
 * calls and dispatches them. Most methods follow one path: DeviceInfoHelper signs a URL with the
 * inherited request tag and the debug flag, a wrapped info object gains call-specific fields,
 * wrapEncryptedPayload packages it, and a ServerJsonRequest is debug-enabled, registered with
 * AdSessionConfig and handed back inside a RequestCanceller. requestSetting instead dispatches
 * through JsonRequestHelper and returns nothing. Every method relies on the context and
 * getRequestTag inherited from BaseNetworkHolder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester extends BaseNetworkHolder {

    /**
     * Volatile so the double-checked lock in getInstance does not publish a partly constructed
     * instance to another thread.
     */
    private static volatile ApiRequester instance;

    /**
     * Private so getInstance is the only way to obtain one; the holder is bound to the application
     * object from AppUtils2.
     */
    private ApiRequester() {
        super(AppUtils2.getApplication());
    }

    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The only call here that sends no body (a null payload); the app identifier is spliced
     * between two fixed pieces before the URL is signed.
     */
    public RequestCanceller requestConfig(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                          RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper.getAppIdentifier(AppUtils2.getApplication())
                + StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        ServerJsonRequest httpTask = new ServerJsonRequest(url, null, successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        AdSessionConfig.register(httpTask);
        return RequestCanceller.of(httpTask);
    }

    /**
     * Used only by requestSetting, which drops the returned Call, so that caller keeps no handle
     * on the request.
     */
    private Call sendRequest(String url, JSONObject jSONObject, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        return JsonRequestHelper.requestEncrypted(url, jSONObject, successCallback, errorCallback);
    }

    /**
     * Signs a URL from the debug-dependent channel instead of a fixed path, then adds the flag as
     * an integer and i unchanged; for z=false and i=5 the body carries 0 and 5.
     */
    public void requestSetting(boolean z, int i, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.joinSignParts(DeviceInfoHelper.getChannel(DebugFlags2.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject wrappedInfo = DeviceInfoHelper.buildWrappedInfo(context);
        wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? 1 : 0);
        wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        sendRequest(url, DeviceInfoHelper.wrapEncryptedPayload(wrappedInfo, DebugFlags2.isDebug()), successCallback, errorCallback);
    }

    /**
     * Sends the wrapped device info, built with false, with no extra fields.
     */
    public RequestCanceller requestDefault(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.buildWrappedDeviceInfo(context, false);
        ServerJsonRequest httpTask = new ServerJsonRequest(url, DeviceInfoHelper.wrapEncryptedPayload(wrappedDeviceInfo, DebugFlags2.isDebug()), successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        AdSessionConfig.register(httpTask);
        return RequestCanceller.of(httpTask);
    }

    public RequestCanceller requestPage(int i, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        // Read before the body is built and stored as its own field next to the page number i.
        String uniqueId = AppUtils2.getOrCreateUniqueId();
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.buildWrappedDeviceInfo(context, false);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        ServerJsonRequest httpTask = new ServerJsonRequest(url, DeviceInfoHelper.wrapEncryptedPayload(wrappedDeviceInfo, DebugFlags2.isDebug()), successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        AdSessionConfig.register(httpTask);
        return RequestCanceller.of(httpTask);
    }

    /**
     * Adds the caller's string to the base info; org.json's put removes the key when the value is
     * null, so a null str sends no such field.
     */
    public RequestCanceller requestByKey(String str, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject wrappedInfo = DeviceInfoHelper.buildWrappedInfo(context);
        wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        ServerJsonRequest httpTask = new ServerJsonRequest(url, DeviceInfoHelper.wrapEncryptedPayload(wrappedInfo, DebugFlags2.isDebug()), successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        AdSessionConfig.register(httpTask);
        return RequestCanceller.of(httpTask);
    }

    /**
     * Optional identity fields are gathered in one try block: if any step throws, the trace is
     * printed, later fields are skipped, and the request is still sent with whatever was added.
     */
    public RequestCanceller requestUserProfile(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugFlags2.isDebug());
        JSONObject wrappedInfo = DeviceInfoHelper.buildWrappedInfo(context);
        try {
            String deviceId = DeviceInfo2.getDeviceId(context);
            // Added only when non-empty; the id bytes (platform default charset) go through
            // Encryptor2, then Base64 with flag 2 (NO_WRAP, no line breaks), then back into a
            // String.
            if (!TextUtils.isEmpty(deviceId)) {
                wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(Encryptor2.encrypt(deviceId.getBytes(), 3), 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String accountId = ComponentManager.Companion.getInstance().getAccountService().getAccountId();
            wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getStoredString());
            // Runs after the first AppPrefs read and before the three below, so only those three
            // reads come after it.
            ComponentManager.Companion.getInstance().getDeviceService().prepare();
            wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvString());
            wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvStoredString());
            wrappedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getStoredValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServerJsonRequest httpTask = new ServerJsonRequest(url, DeviceInfoHelper.wrapEncryptedPayload(wrappedInfo, DebugFlags2.isDebug()), successCallback, errorCallback);
        httpTask.setDebugEnabled(true);
        AdSessionConfig.register(httpTask);
        return RequestCanceller.of(httpTask);
    }
}
