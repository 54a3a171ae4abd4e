/*
 * Callback that receives a status change as an integer and string pair.
 */
package unnamed;

import android.util.Pair;

public interface StatusCallback {
    void onStatusChanged(Pair<Integer, String> info);
}
