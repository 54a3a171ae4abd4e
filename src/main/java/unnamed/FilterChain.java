package unnamed;

import android.content.Context;

/**
 * The last stop of a push payload that no handler took (NotificationRouter): runs it through the
 * chain of payload handlers, each passing on what it can't handle.
 */
public final class FilterChain {
    private FilterChain() {
    }

    public static boolean check(Context context, String payload) {
        ChainHandler2 web = new JsonWebLauncher();
        ChainHandler2 deepLink = new DeepLinkRouter();
        ChainHandler2 field = new JsonFieldMatchHandler();
        web.setNext(deepLink);
        deepLink.setNext(field);
        field.setNext(new AdAvailabilityChecker());
        return web.handle(context, payload);
    }
}
