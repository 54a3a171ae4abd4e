/*
 * Builds a JSON body from the five report values and posts it through JsonRequestBuilder, so the
 * server's answer or the VolleyError reaches the caller's callbacks.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts an ad's tracking report (its report id, group, ad, token and raw callback data) to the
 * SDK's report server (AnalyticsReporter.fetchAndReport).
 */
public class ReportRequest extends NetworkClient {

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getIv() {
        return "";
    }

    public void postForm(int reportId, String adGroupId, String adId, String token, String raw,
                         RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        JSONObject body = new JSONObject();
        // Android's JSONObject removes a key that is put with a null value, so a null id, token or
        // raw is left out of the body; a JSONException is only printed, and the body still goes
        // out.
        try {
            body.put("reportId", reportId);
            body.put("adGroupId", adGroupId);
            body.put("adId", adId);
            body.put("token", token);
            body.put("raw", raw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The SdkHost value is passed in as the server mode that picks the server.url property.
        String url = ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "report", "");
        JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(body)
                .setHttpMethod(METHOD_POST)
                .setResponseListener(success)
                .setErrorListener(error)
                .build()
                .execute();
    }
}
