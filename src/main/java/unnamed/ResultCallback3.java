/*
 * Receives a status code, an optional error message and a non-null result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback3 {

    void onResult(int status, @Nullable final String errMsg, @NonNull final String result);
}
