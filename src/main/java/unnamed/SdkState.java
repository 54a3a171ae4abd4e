package unnamed;

/**
 * Whether the SDK's own reports wait: until the user agrees to the app's terms (AppPrefs marks it),
 * EventReporter5 keeps its events and reads no device id.
 */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isDeferred() {
        return !AppPrefs.getInstance().getBooleanPref();
    }
}
