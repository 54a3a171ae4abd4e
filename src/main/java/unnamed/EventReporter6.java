/*
 * Contract for reporting errors and events by category and key, plus a status query, with one
 * shared decoded report key constant.
 */
package unnamed;

public interface EventReporter6 {

    void reportError(String category, String key, String message);

    void reportEvent(String category, String key, String value, int code, String extra);

    int getStatus(String category, String key, String value, boolean enabled, boolean refresh);

    String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
