/*
 * Callback that reports current-of-total progress for an image URL shown in a view.
 */
package unnamed;

import android.view.View;

public interface ProgressListener {
    void onProgressUpdate(String imageUrl, View view, int current, int total);
}
