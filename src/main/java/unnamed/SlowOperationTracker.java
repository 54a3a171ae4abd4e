/*
 * Handles received events by measuring the span between two back-to-back clock reads and printing
 * it with a decoded suffix when it exceeds a large fixed threshold; type and data are not read.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SlowOperationTracker extends BaseSettingsProvider {

    @Override
    public void onEventReceived(Context context, String type, JSONObject data) {
        long time = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - time;
        if (timeSpent > 1715829045937L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
