/*
 * Declares the operations of a registry that maps code strings to AdLoader instances: storing,
 * replacing and removing loaders, and looking them up, listing them, creating them or loading them
 * with an optional target activity id, style, and start or frame flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器注册中心。
 */
public interface AdLoaderRegistry extends AdLoaderRegistry2 {
    /**
     * Interface fields are implicitly static and final, so this decode runs once, when the
     * interface is initialized.
     */
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void put(String code, AdLoader adLoader);

    void remove(String code);

    boolean matches(String code, String value);

    boolean contains(String code, @Nullable String targetActivityId, @Nullable String style);

    AdLoader getAdLoader(String code, @Nullable String targetActivityId, @Nullable String style);

    AdLoader[] getAdLoaders(String code, @Nullable String targetActivityId, @Nullable String style, @Nullable AdLoader adLoader, boolean isStart);

    AdLoader getOrCreate(String code, @Nullable String targetActivityId, @Nullable String style, boolean isStart);

    void replace(String code, AdLoader adLoader);

    AdLoader loadAdLoader(String code, @Nullable String targetActivityId, @Nullable String style, @Nullable AdLoader adListener, boolean isStart, boolean isFrame);
}
