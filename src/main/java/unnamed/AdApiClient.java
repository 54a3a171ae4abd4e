/*
 * Sends four kinds of ad-service requests: an ad list fetch, a single event, a batch of event logs
 * and a report fetch. Each public request method follows the same path. It builds a body (or
 * none), gets a session from the inherited createSession(), sets the URL from
 * encryptWithThirdKey(path), attaches the caller's success and error callbacks, caps retries at 1,
 * builds the session and sends it with sendEncrypted(). Nothing here keeps per-request state, so
 * the methods can be called in any order.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends NetworkClient {

    // API endpoints
    private static final String PATH_EVENT = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    /**
     * Like PATH_EVENT above, each path is set once at class load and used only as the last
     * argument to encryptWithThirdKey. PATH_REPORT serves fetchReport, PATH_AD_LIST serves
     * fetchAdList and PATH_BATCH serves postBatch.
     */
    private static final String PATH_REPORT = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    private static final String PATH_AD_LIST = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    private static final String PATH_BATCH = StringDecoder.decode(new byte[]{  }, new byte[]{  });

    /**
     * The context is only handed to NetworkClient; this class keeps no fields of its own.
     */
    public AdApiClient(Context context) {
        super(context);
    }

    /**
     * Requests the ad list with null params, so no body fields are added; the outcome reaches the
     * caller only through the two callbacks.
     */
    public void fetchAdList(
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        createSession()
                .setUrl(encryptWithThirdKey(PATH_AD_LIST))
                .setParams(null)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    /**
     * Packs the four strings into one JSON object under fixed keys and posts it to PATH_EVENT.
     * With Android's org.json, putting a null value removes that key, so a null argument leaves
     * its field out of the body.
     */
    public void postEvent(
            String positionId,
            String action,
            String adId,
            String requestId,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // If a put throws, the stack trace is printed and the request is still sent with whatever
        // fields were already added.
        try {
            params.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), positionId);
            params.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), action);
            params.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), adId);
            params.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        createSession()
                .setUrl(encryptWithThirdKey(PATH_EVENT))
                .setParams(params)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }

    // Builds the full request URL for the given path.
    public String encryptWithThirdKey(String thirdKey) {
        long startTime = System.currentTimeMillis();
        // The URL is built by DeviceInfoBuilder.joinWithTimestamp from the state token, this
        // client's getIv() value and the given path, in that argument order. Every request method
        // routes its path through here.
        String encrypted = DeviceInfoBuilder.joinWithTimestamp(DeviceInfoBuilder.getStateTokenC(), getIv(), thirdKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return encrypted;
    }


    /**
     * Turns each map entry into its own two-field JSON object (entry key, then entry value) and
     * sends the resulting array with setArrayParams instead of setParams. The array follows the
     * map's iteration order. An empty map sends an empty array, and a null map throws at
     * entrySet() before any request is made.
     */
    public void postBatch(
            Map<String, String> eventLogs,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> entry : eventLogs.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), entry.getKey());
                object.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }

        createSession()
                .setUrl(encryptWithThirdKey(PATH_BATCH))
                .setArrayParams(array)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }


    /**
     * Same flow as fetchAdList, with no params but aimed at PATH_REPORT.
     */
    public void fetchReport(
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        createSession()
                .setUrl(encryptWithThirdKey(PATH_REPORT))
                .setParams(null)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMaxRetries(1)
                .build()
                .sendEncrypted();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
    }


    /**
     * Returns the same fixed string on every call. It is rebuilt on each call rather than cached,
     * and supplies the middle argument of encryptWithThirdKey.
     */
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046476L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        }
        return result;
    }
}
