package unnamed;

import com.android.volley.Request;

/**
 * The base library's request session: ApiRequester registers its requests here, and they go on
 * the app's Volley queue (VolleyQueues) until the session is released; AdLoadManager stops
 * loading once it is.
 */
public final class AdSessionConfig {

    public static volatile boolean released;

    private AdSessionConfig() {
    }

    public static void register(Request<?> request) {
        if (!released) {
            VolleyQueues.getAppQueue().add(request);
        }
    }
}
