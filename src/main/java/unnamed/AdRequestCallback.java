/*
 * Single-method callback that receives a non-null AdRequest once its configuration is ready.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdRequestCallback {
    void onConfigReady(@NonNull AdRequest request);
}
