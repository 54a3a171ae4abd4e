/*
 * Holds an event's URL and parameter map, both set at construction and returned exactly as given.
 */
package unnamed;

import java.util.Map;

public class EventData {
  private final String url;
  private final Map<String, String> params;

  public EventData(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
  }

  public Map<String, String> getParams() {
    return params;
  }

  public String getUrl() {
    return url;
  }
}
