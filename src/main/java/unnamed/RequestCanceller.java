/*
 * Wraps a Volley request so it can be cancelled alone or as part of a list, tolerating null
 * wrappers and null requests.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestCanceller {

    private final Request request;

    public RequestCanceller(Request request) {
        this.request = request;
    }

    public static void cancelSafely(RequestCanceller requestCanceller) {
        if (requestCanceller != null) {
            try {
                requestCanceller.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static RequestCanceller of(Request request) {
        return new RequestCanceller(request);
    }

    /**
     * The list itself must be non-null; null elements are skipped inside cancelSafely.
     */
    public static void cancelAll(List<RequestCanceller> list) {
        for (RequestCanceller requestCanceller : list) {
            cancelSafely(requestCanceller);
        }
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
