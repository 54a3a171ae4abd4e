/*
 * Contract for building a non-null NoMoreDataHandler from context and AdRequest.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderFactory {

    @NonNull
    NoMoreDataHandler createLoader(@NonNull Context context, @NonNull AdRequest adRequest);
}
