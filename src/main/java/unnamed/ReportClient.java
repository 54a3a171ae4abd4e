/*
 * Sends report payloads to a report server as JSON POST requests through the shared network
 * client. Each send builds a small JSON body, derives the target URL through encryptDefault, which
 * joins the host chosen by buildUrl, the fixed value from getIv and a path string, and then builds
 * and executes a request. The success and error callbacks do no work on the outcome beyond timing
 * themselves. Every method records its start time and prints the elapsed milliseconds only when
 * they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends NetworkClient {

    public ReportClient(Context context) {
        super(context);
    }

    // Picks the host according to the server mode
    private String buildUrl() {
        long startTime = System.currentTimeMillis();
        String result;
        // Both branches pass the same SdkHost value into ServerHosts.resolve, which makes the
        // final host choice from it, the report service name and the base string set here.
        if (ServiceLocator.get(SdkHost.class).getScreenHeight() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046463L) {
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "report", result);
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046463L) {
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "report", result);
        }
    }

    @Override
    public String encryptDefault(String data) {
        long startTime = System.currentTimeMillis();
        // Despite its name, the returned value serves as the request URL: the resolved host and
        // getIv value are joined with the given path by joinWithTimestamp.
        String result = DeviceInfoBuilder.joinWithTimestamp(buildUrl(), getIv(), data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046463L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendReport(String jsonData) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            // If a put throws, the stack trace is printed and the request is still sent with
            // whatever fields were added before the failure.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            // The report JSON is sent as a string value inside the body, not as a nested object.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder returns a general type, so the cast to JsonRequestBuilder is needed to call
        // execute.
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(body)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long innerStart = System.currentTimeMillis();
                        // Assumes the response arrives as a JSONObject; any other type makes this
                        // cast throw inside the callback.
                        handleResponse((JSONObject) response);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1715829046462L) {
                            System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long innerStart = System.currentTimeMillis();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1715829046462L) {
                            System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(error -> {
                    long innerStart = System.currentTimeMillis();
                    long innerDuration = System.currentTimeMillis() - innerStart;
                    if (innerDuration > 1715829046462L) {
                        System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Elapsed time measured below covers building and executing the request, not the server
        // round trip reported through the callbacks.
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046463L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStatusReport(String status, int code) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            // The numeric code is stored as the text that describeMode returns, not as the raw
            // number.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter4.describeMode(code));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same path string as sendReport, so both kinds of report go to the same endpoint
        // and differ only in their body fields.
        String url = encryptDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(appContext)
                .setUrl(url)
                .setParams(body)
                .setHttpMethod(com.android.volley.Request.Method.POST)
                .setResponseListener(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long innerStart = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1715829046463L) {
                            System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long innerStart = System.currentTimeMillis();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1715829046463L) {
                            System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(error -> {
                    long innerStart = System.currentTimeMillis();
                    long innerDuration = System.currentTimeMillis() - innerStart;
                    if (innerDuration > 1715829046462L) {
                        System.out.println(innerDuration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046463L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046463L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
