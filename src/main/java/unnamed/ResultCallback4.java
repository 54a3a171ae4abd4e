/*
 * Callback that delivers a map from integer keys to CachedAd entries.
 */
package unnamed;

import java.util.HashMap;

public interface ResultCallback4 {
    void onResult(HashMap<Integer, CachedAd> result);
}
