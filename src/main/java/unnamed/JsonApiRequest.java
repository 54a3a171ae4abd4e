/*
 * Builds Volley GET string requests for the URL held by the BaseRequest2 base, and passes each
 * reply or failure to the listeners that base holds. createBuilder gives a builder bound to the
 * queue from RequestQueues.getDefaultQueue, and build goes through createRequest, which checks the
 * url before constructing. The overriding createRequest(String, JSONObject) returns the Volley
 * request, whose callbacks carry the same requestId into handleResponse or handleError. Those
 * handlers write verbose log lines only while DebugLog3 is enabled, then notify the matching
 * listener if one is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class JsonApiRequest extends BaseRequest2<JsonApiRequest, String> {

  /**
   * Builder that produces JsonApiRequest instances; fields such as url are set on it before build
   * is called.
   */
  public static class JsonApiRequestBuilder extends Builder {
    public JsonApiRequestBuilder(Context context, RequestQueue requestQueue) {
      super(context, requestQueue);
    }

    public JsonApiRequest createRequest() {

      long startTime = System.currentTimeMillis();
      // Fails fast: a builder with no url throws IllegalArgumentException here instead of
      // producing a request.
      if (this.url == null) {

        IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046689L) {

          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        throw exception;
      }

      JsonApiRequest request = new JsonApiRequest(this);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715829046689L) {

        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return request;
    }

    /**
     * Returns the raw BaseRequest2 type, but the object is always the JsonApiRequest from
     * createRequest, so a missing url throws here too.
     */
    @Override
    public BaseRequest2 build() {

      long startTime = System.currentTimeMillis();
      JsonApiRequest request = this.createRequest();

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715829046689L) {

        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return request;
    }
  }

  /**
   * Takes all request state from the builder through the base constructor.
   */
  public JsonApiRequest(Builder<JsonApiRequest, String> fromBuilder) {
    super(fromBuilder);
  }

  /**
   * Called from the Volley error callback with the requestId captured when the request was
   * created, so log lines can be matched to the call.
   */
  private void handleError(String requestId, VolleyError volleyError) {

    long startTime = System.currentTimeMillis();
    if (DebugLog3.isEnabled()) {

      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.retryCount);
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.url);
      // Params and, below, the error are null-guarded so logging cannot throw; the error itself is
      // passed on unchanged, even if null.
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.params != null ? this.params.toString() : ""));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (volleyError != null ? volleyError.getMessage() : ""));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // With no error listener the failure is dropped without any further handling.
    if (this.errorListener != null) {

      this.errorListener.onError(volleyError);
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715829046689L) {

      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Entry point for callers: set the url and listeners on the returned builder, then call build.
   */
  public static Builder<JsonApiRequest, String> createBuilder(Context context) {

    long startTime = System.currentTimeMillis();
    JsonApiRequestBuilder builder = new JsonApiRequestBuilder(context, RequestQueues.getDefaultQueue(context));

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715829046689L) {

      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return builder;
  }

  /**
   * Success counterpart of handleError, receiving the raw response body as a string.
   */
  private void handleResponse(String requestId, String responseString) {

    long startTime = System.currentTimeMillis();
    if (DebugLog3.isEnabled()) {

      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.retryCount);
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.url);
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.params != null ? this.params.toString() : ""));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (responseString != null ? responseString : ""));
      DebugLog3.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // With no response listener the body is discarded after the optional logging.
    if (this.responseListener != null) {

      this.responseListener.onSuccess(responseString);
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715829046689L) {

      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Always issues a GET to this.url; the lambdas capture requestId so both handlers know which
   * call completed.
   */
  @Override
  public Request<?> createRequest(String requestId, JSONObject requestParams) {

    long startTime = System.currentTimeMillis();
    StringRequest request = new StringRequest(Request.Method.GET, this.url, (RequestCallbacks.SuccessCallback<String>) response -> this.handleResponse(requestId, response), (RequestCallbacks.ErrorCallback) error -> this.handleError(requestId, error));

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1715829046689L) {

      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return request;
  }
}
