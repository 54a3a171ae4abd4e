/*
 * Receives one MetricsSnapshot result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback10 {
    void onResult(@Nullable MetricsSnapshot snapshot);
}
