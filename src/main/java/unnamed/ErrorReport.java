package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An error the SDK reports to the event log: its kind and its message. */
public class ErrorReport {
    public String type;
    public String message;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
