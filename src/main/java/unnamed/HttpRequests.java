/*
 * Sends a JSON body to a URL by passing false and both callbacks to JsonRequestHelper.sendRequest,
 * returning the OkHttp Call it produces.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class HttpRequests {

    public static Call request(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        return JsonRequestHelper.sendRequest(false, url, body, successCallback, errorCallback);
    }

}
