package unnamed;

public interface ConfigSource {
    AdChannel getEntry(String key);
    int getIntValue(String key);
}
