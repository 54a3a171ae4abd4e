/*
 * Receives one named JSON config section; handleConfig returns a boolean.
 */
package unnamed;

import org.json.JSONObject;

public interface ConfigParser {
    boolean handleConfig(String sectionName, JSONObject sectionData);
}
