/*
 * Handles a successful request whose payload is a JSONObject. It parses the object into a
 * ConsentRecord, records a load event, then asks RemoteConfigManager for config and finishes in
 * handleConfigResult. There the record goes either to the app's result listener, whose answer
 * flows through ConsentUpdateCallback and ConsentUpdateTask, or straight to applyLoadedResult with
 * null.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements RequestCallbacks.SuccessCallback {
    public final ConsentManager consentManager;

    public JsonResponseHandler(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    /**
     * Runs as the loadConfig callback; only a non-null, non-empty config string sets configFound,
     * otherwise the parser's value stays.
     */
    private void handleConfigResult(ConsentRecord consentRecord, String config) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config)) {
            consentRecord.configFound = true;
        }
        // With a listener, applying the record waits for its boolean answer; without one it is
        // applied now with null.
        if (AppBootstrap.getAppConfig().getResultListener() != null) {
            AppBootstrap.getAppConfig().getResultListener().onResult(consentRecord, new ConsentUpdateCallback(this, consentRecord));
        } else {
            ConsentManager.applyLoadedResult(consentManager, consentRecord, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        long startTime = System.currentTimeMillis();
        // Throws ClassCastException if the payload is not a JSONObject.
        handleResponse((JSONObject) obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        ConsentRecord record = JsonConfigParser.parseConfigInfo(jSONObject);
        // Overwrites whatever status the parser set.
        record.status = 200;
        String str = record.tag;
        boolean z = record.configFound;
        // Tag and configFound are logged before loadConfig runs, so the event shows the parsed
        // flag, not the one handleConfigResult may set later.
        ConsentManager.recordLoadEvent(consentManager, StringDecoder.decode(new byte[]{}, new byte[]{}), str, z, record.level, record.enabled);
        RemoteConfigManager.getInstance().loadConfig(AppBootstrap.getApplication().getApplicationContext(), s -> handleConfigResult(record, s));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
