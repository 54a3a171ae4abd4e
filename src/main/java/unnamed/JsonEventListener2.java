/*
 * Shared callback whose onResult ignores the JSON it receives and records the home page through
 * AppStartTracker.
 */
package unnamed;

import org.json.JSONObject;

public class JsonEventListener2 implements JsonCallback2 {
    private JsonEventListener2() {
    }

    public static JsonEventListener2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily and thread-safely by class loading.
     */
    public static class InstanceHolder {
        private static final JsonEventListener2 INSTANCE = new JsonEventListener2();

        private InstanceHolder() {
        }

        public static JsonEventListener2 getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void onResult(JSONObject json) {
        AppStartTracker.trackHomePage();
    }
}
