/*
 * Callback interface that delivers one non-null AdRequest through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull AdRequest result);
}
