/*
 * Declares loader caching, lookup, counting and removal keyed by position id on top of
 * AdLoaderRegistry2; the strategies in AdLoadStrategyFactory call its cacheLoader and
 * resolveAlias.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoaderRegistry2 {

    String LOADER_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    void cacheLoader(String posId, AdLoader loader);

    void putLoader2(String posId, AdLoader loader);

    AdLoader fetchLoader(String posId, boolean contentFilter);

    AdLoader getLoader(String posId);

    AdLoader[] getLoaders(String positionId, @Nullable AdLoader refLoader, boolean ascending);

    boolean hasLoader(String posId);

    AdLoader obtainLoader(String positionId, @Nullable AdLoader refLoader, boolean ascending, boolean isFreshLoader);

    int getCount(String posId, boolean distinct);

    void removeLoader(String posId);
}
