package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley's Response listeners under the names the callers use: a SuccessCallback is a
 * Response.Listener and an ErrorCallback a Response.ErrorListener, so either form can be handed to
 * Volley and called by either name.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorCallback extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
