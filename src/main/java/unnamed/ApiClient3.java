package unnamed;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchase service's client (InnerBuyImpl): each call posts its fields to the pay service and
 * hands the answer's data, or the error, to the callbacks.
 */
public class ApiClient3 extends NetworkClient {

    public ApiClient3(Application application) {
        super(application);
    }

    @Override
    public String getIv() {
        return "pay/";
    }

    /** Checks a redeem code: the answer holds its status (1 accepted, 2 used, 3 invalid). */
    public void submitQuery(String code, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("code", fields("code", code), success, error);
    }

    /** The user's membership: its token and expiry time. */
    public void fetchProfile(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("member", new JSONObject(), success, error);
    }

    /** The orders of one commodity type (all types when empty): their records. */
    public void fetchDetail(String commodityType, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("orders", fields("commodityType", commodityType), success, error);
    }

    public void fetchStatus(String orderId, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("status", fields("orderId", orderId), success, error);
    }

    /** Creates an order: the answer holds its id, pay data and expiry time. */
    public void submitReport(String userId, String productId, int payType,
                             RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("create", fields("userId", userId, "productId", productId, "payType", payType), success, error);
    }

    /** Creates and pays an order. */
    public void submitFullReport(String userId, String productId, String productName, int payType, Object extra,
                                 RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("pay", fields("userId", userId, "productId", productId, "productName", productName, "payType", payType, "extra", extra),
                success, error);
    }

    /** The user's purchase records. */
    public void fetchSettings(String userId, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        post("records", fields("userId", userId), success, error);
    }

    private void post(String path, JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> success,
                      RequestCallbacks.ErrorCallback error) {
        JsonRequestBuilder.newBuilder(appContext)
                .setUrl(encryptDefault(path))
                .setParams(params)
                .setResponseListener(success)
                .setErrorListener(error)
                .build()
                .execute();
    }

    private static JSONObject fields(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
