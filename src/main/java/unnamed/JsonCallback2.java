/*
 * Single-method callback that hands one JSONObject result to onResult.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {

    void onResult(JSONObject result);
}
