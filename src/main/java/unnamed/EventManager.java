package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The stats session EventReporter opens (its event filter) and its flush, which sends the events the
 * stats reporter (EventReporter5) held back.
 */
public class EventManager {
    private static volatile EventManager instance;
    private final Context context;
    private ConfigParser session;

    private EventManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager(context);
                }
            }
        }
        return instance;
    }

    public void setSession(ConfigParser session) {
        this.session = session;
    }

    /** A named event with its data, sent by the stats reporter. */
    public void trackEvent(String name, JSONObject data) {
        EventReporter5.getInstance().trackEventWithParams(name, data);
    }

    public void flush() {
        EventReporter5.getInstance().updateDeferredState(false);
    }
}
