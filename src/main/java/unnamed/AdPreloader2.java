/*
 * Declares paired preload and release calls for ads, each taking a Context and an
 * AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

public interface AdPreloader2 {
    void preloadAds(Context context, AlipayAuthCallback callback);

    void releaseAds(Context context, AlipayAuthCallback callback);
}
