package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Listener for event notifications
 */
public interface JsonEventListener
{

    /**
     * Notified whenever a new event is received
     *
     * @param context   Context
     * @param event     The name of the event
     * @param json      The json object received with this event
     */
    void onEventReceived(Context context, String event, JSONObject json);
}
