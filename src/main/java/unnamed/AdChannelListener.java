/*
 * Declares what an ad channel supplies: load-finished and load-error callbacks, its name, a
 * can-load check and a priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannelListener {

    void onLoadFinished(AdLoader loader, boolean isLoaded);

    void onLoadError(int i);

    String getChannelName();

    boolean canLoad(AdLoader loader);

    int getPriority();
}
