/*
 * Holds a fixed key/value pair plus tags, title and summary that can be set later.
 */
package unnamed;

import java.util.List;

public class LabeledItem {
    public final String key;
    public final String value;
    public List<String> tags;
    public String title;
    public String summary;

    public LabeledItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Factory that passes the label in as the key.
     */
    public static LabeledItem create(String label, String value) {
        return new LabeledItem(label, value);
    }


}
