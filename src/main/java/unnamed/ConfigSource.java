/*
 * Key-based lookup returning either an AdChannelListener entry or an int value.
 */
package unnamed;

public interface ConfigSource {
    AdChannelListener getEntry(String key);
    int getIntValue(String key);
}
