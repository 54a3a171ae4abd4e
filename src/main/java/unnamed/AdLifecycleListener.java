/*
 * Callback notified with a context and load result when an ad starts and ends.
 */
package unnamed;

import android.content.Context;

public interface AdLifecycleListener {
    void onAdEnd(Context context, AdLoadResult adLoadResult);

    void onAdStart(Context context, AdLoadResult adLoadResult);
}
