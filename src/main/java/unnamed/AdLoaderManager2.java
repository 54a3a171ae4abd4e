/*
 * Declares a cache of AdLoader objects grouped under ad-pack id strings, extending
 * AdLoaderRegistry2; lookups and counts take an includeOld flag, and some take an optional
 * minPriority loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 *   广告请求Loader缓存器
 */
public interface AdLoaderManager2 extends AdLoaderRegistry2 {
    /**
     * As an interface field this is implicitly public static final, decoded once when the
     * interface is initialized.
     */
    String keyPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    boolean hasLoader(String adpackId, boolean includeOld);

    AdLoader getLoader(String adpackId);

    AdLoader[] getLoaders(String adpackId, @Nullable AdLoader minPriority, boolean includeOld);

    int getLoaderCount(String adpackId, boolean includeOld);

    AdLoader putLoader(String adpackId, @Nullable AdLoader minPriority, boolean includeOld);

    void addLoader(String adpackId, AdLoader loader);

    AdLoader pollLoader(String adpackId);

    void clearLoader(String adpackId);

    void setLoader(String adpackId, AdLoader loader);
}
