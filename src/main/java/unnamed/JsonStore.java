/*
 * Persists one JSONObject as a string under a single key in a PrefsStore and reads it back, timing
 * each access.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void writeJson(JSONObject json) {
        long time = System.currentTimeMillis();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long cost = System.currentTimeMillis() - time;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (cost > 1715829046468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public JSONObject readJson() {
        long time = System.currentTimeMillis();
        JSONObject json = null;
        String cache = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty cache yields a fresh empty object; unparsable text is only printed,
        // and readJson then returns null.
        if (TextUtils.isEmpty(cache)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(cache);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715829046468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

}
