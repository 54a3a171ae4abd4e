package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an AbstractApiClient's reported events until the server has taken them: flush() hands the
 * pending events to the client as one batch (onJsonResult), and addEvent() with the batch that the
 * server accepted drops those events.
 */
public class ReportScheduler2 {

    private final AbstractApiClient owner;
    private final List<JSONObject> pending = new ArrayList<>();

    public ReportScheduler2(AbstractApiClient owner) {
        this.owner = owner;
    }

    public synchronized void report(String event, JSONObject properties) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("properties", properties);
            record.put("time", ServerClock.getInstance().getCurrentTime());
        } catch (JSONException e) {
            return;
        }
        pending.add(record);
    }

    public void flush() {
        JSONArray events;
        synchronized (this) {
            if (pending.isEmpty()) {
                return;
            }
            events = new JSONArray(pending);
        }
        JSONObject batch = new JSONObject();
        try {
            batch.put("events", events);
        } catch (JSONException e) {
            return;
        }
        owner.onJsonResult(batch);
    }

    /** The batch that the server accepted: its events are no longer pending. */
    public synchronized void addEvent(JSONObject sent) {
        String sentText = String.valueOf(sent);
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (sentText.contains(pending.get(i).toString())) {
                pending.remove(i);
            }
        }
    }
}
