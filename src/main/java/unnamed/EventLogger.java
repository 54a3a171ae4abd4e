/*
 * Contract for reporting a named event with JSON properties, and for flushing reported events.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
    void report(String event, JSONObject property);

    void flush();
}
