/*
 * Implements the AdLoaderStore operations on top of storage inherited from AdLoaderRegistry3.
 * Nearly every scene-based method first prepends a decoded prefix to the scene and then forwards
 * to a superclass method, so stored keys and lookups share one prefixed form; getAllSortedUnits
 * and onKeyEmptied add no prefix. Lookups that need options build an AdRequest4 whose preload,
 * anchor, enabled and auto-load flags differ per entry point. Each method times itself with
 * System.currentTimeMillis and prints the cost only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRepository extends AdLoaderRegistry3 implements AdLoaderStore {

    /**
     * 构造方法
     */
    public AdLoaderRepository() {
        // 设置TAG
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取广告单元加载器
     *
     * @param scene 场景值
     * @return AdLoader实例
     */
    @Override
    public AdLoader getLoader(String scene) {
        // Despite its name, nanoStart holds wall-clock milliseconds. The same start, subtract and
        // compare pattern wraps the body of every method below.
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // This is a non-preloaded request with no anchor and enabled set to false. Auto-load is
        // not set on this builder.
        AdRequest4 req = AdRequest4.Builder
                .create(scene)
                .withPreload(false)
                .withLoader(null)
                .withEnabled(false)
                .build();
        // super. targets the parent overload that takes an AdRequest4, not this class's
        // fetchLoader(String, boolean).
        AdLoader loader = super.fetchLoader(req);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 批量获取广告单元加载器
     *
     * @param scene       场景值
     * @param anchor      锚点广告单元加载器
     * @param insertAfter 传给请求的启用标记
     * @return AdLoader实例数组
     */
    @Override
    public AdLoader[] getLoaders(String scene, @Nullable AdLoader anchor, boolean insertAfter) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // Unlike getLoader, this request is preloaded and carries the caller's anchor and flag. It
        // also sets scene and extra to null and always turns auto-load on.
        AdRequest4 req = AdRequest4.Builder
                .create(scene)
                .withPreload(true)
                .withScene(null)
                .withExtra(null)
                .withLoader(anchor)
                .withEnabled(insertAfter)
                .withAutoLoad(true)
                .build();
        // The parent's pair lookup is returned as is, with no check on its length or contents.
        AdLoader[] loaders = super.fetchLoaderPair(req);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 保存广告单元加载器
     *
     * @param scene  场景值
     * @param loader AdLoader实例
     */
    @Override
    public void putLoader2(String scene, AdLoader loader) {
        long nanoStart = System.currentTimeMillis();
        // markCached runs before the scene is prefixed and the loader stored, so the loader
        // already carries the mark when the parent receives it. A null loader fails here before
        // anything is stored.
        loader.markCached();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // cacheLoader reaches the same addLoader3 without calling markCached; that is the only
        // difference between the two store paths.
        super.addLoader3(scene, loader);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加子级注册中心
     *
     * @param scene    注册中心ID
     * @param registry 注册中心实例
     */
    @Override
    public void addSubRegistry(String scene, AdLoaderRegistry2 registry) {
        long nanoStart = System.currentTimeMillis();
        // 子注册中心按未加前缀的场景值查询
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // The whole unit set the sub-registry returns for the raw scene is added under this
        // repository's prefixed key.
        super.addLoaders(key, registry.getUnits(scene));
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告单元加载器
     *
     * @param scene  场景值
     * @param loader AdLoader实例
     */
    @Override
    public void putLoader(String scene, AdLoader loader) {
        long nanoStart = System.currentTimeMillis();
        // Prefixing happens inside putLoader2, so the raw scene must be passed here. Prefixing it
        // again would store the loader under a doubled prefix that no lookup would match.
        putLoader2(scene, loader);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否存在广告单元加载器
     *
     * @param scene 场景值
     * @return 是否存在
     */
    @Override
    public boolean hasLoader(String scene) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // Existence is decided by the parent's active-loader check on the prefixed key, not by a
        // plain map lookup.
        boolean hasLoader = super.hasActiveLoader(scene);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * 输出场景下缓存的广告单元信息
     *
     * @param scene 场景值
     * @return 描述文本
     */
    @Override
    public String resolveAlias(String scene) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        StringBuilder buffer = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderSets map directly with the prefixed key instead of going
        // through a parent accessor.
        ConcurrentSkipListSet<CachedAd> set = this.loaderSets.get(scene);
        // An unknown scene leaves only the initial header text in the buffer, so the result is
        // never null.
        if (set != null) {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(scene);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sort order and tolerates concurrent changes,
            // so the text reflects the set as it was while being traversed.
            for (CachedAd unit : set) {
                buffer.append(unit.loader);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String finalMappingRoot = buffer.toString();
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalMappingRoot;
    }

    /**
     * 根据场景获取广告单元
     *
     * @param scene 场景值
     * @return 广告单元列表
     */
    @Override
    public Set<CachedAd> getUnits(String scene) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        Set<CachedAd> units = super.getLoaderSet(scene);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return units;
    }

    /**
     * 根据场景获取广告单元
     *
     * @param scene        场景值
     * @param arePreloaded 筛选标记
     * @return 广告单元列表
     */
    @Override
    public Set<CachedAd> getFilteredUnits(String scene, boolean arePreloaded) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // Calls the parent's two-argument getLoaders, not this class's anchor-based
        // getLoaders(String, AdLoader, boolean).
        Set<CachedAd> units = super.getLoaders(scene, arePreloaded);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return units;
    }

    /**
     * 获取场景对应的广告源数量
     *
     * @param scene        场景值
     * @param arePreloaded 筛选标记
     * @return 数量
     */
    @Override
    public int getCount(String scene, boolean arePreloaded) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // The count uses the same prefixed key and preload filter as getFilteredUnits, so both
        // views of a scene agree on which entries they cover.
        int count = super.countLoaders(scene, arePreloaded);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 获取所有广告元集合
     *
     * @return 所有广告元集合
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllSortedUnits() {
        long nanoStart = System.currentTimeMillis();
        // This is the only lookup without a scene, so no prefix is added and the parent's
        // collection of sorted sets is returned unchanged.
        Collection<? extends SortedSet<CachedAd>> sortedUnits = super.getAllSets();
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedUnits;
    }

    /**
     * 移除指定场景的广告单元
     *
     * @param scene 场景值
     */
    @Override
    public void removeLoader(String scene) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // clearKey receives the prefixed key, which matches how putLoader2, cacheLoader and
        // addSubRegistry stored the entries.
        super.clearKey(scene);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理指定场景的广告单元
     *
     * @param scene 场景值
     * @param unit  广告单元
     */
    @Override
    public void cacheLoader(String scene, AdLoader unit) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        super.addLoader3(scene, unit);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告单元
     *
     * @param scene       场景值
     * @param anchor      锚点广告单元加载器
     * @param insertAfter 传给请求的启用标记
     * @param n           传给请求的自动加载标记
     * @return AdLoader实例
     */
    @Override
    public AdLoader obtainLoader(String scene, @Nullable AdLoader anchor, boolean insertAfter, boolean n) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // This request has the same shape as getLoaders, except that auto-load comes from n, scene
        // and extra are not set, and a single loader is fetched instead of a pair.
        AdRequest4 req = AdRequest4.Builder
                .create(scene)
                .withPreload(true)
                .withLoader(anchor)
                .withEnabled(insertAfter)
                .withAutoLoad(n)
                .build();
        AdLoader loader = super.fetchLoader(req);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取一个广告单元加载器
     *
     * @param scene    场景值
     * @param cacheKey 缓存键
     * @param tier     层级
     * @return AdLoader实例
     */
    @Override
    public AdLoader getLoader(String scene, String cacheKey, int tier) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // Routes to the parent's obtainLoader(String, String, int), a different overload from this
        // class's anchor-based obtainLoader.
        AdLoader loader = super.obtainLoader(scene, cacheKey, tier);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 场景值大于0时记录日志并请求加载广告
     *
     * @param scene 场景值
     */
    @Override
    public void onKeyEmptied(int scene) {
        long nanoStart = System.currentTimeMillis();
        // Zero and negative values do nothing apart from the timing check. For example, 7 is
        // logged and triggers requestAdLoad("7", ""), so the scene sent on is the plain number as
        // text without the key prefix the other methods add.
        if (scene > 0) {
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmAdLoader.getInstance().requestAdLoad(String.valueOf(scene), "");
        }
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告单元加载器
     *
     * @param scene       场景值
     * @param synchronous 传给请求的自动加载标记
     * @return AdLoader实例
     */
    @Override
    public AdLoader fetchLoader(String scene, boolean synchronous) {
        long nanoStart = System.currentTimeMillis();
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // This matches getLoader(String), except that the request is preloaded and auto-load
        // follows the synchronous flag.
        AdRequest4 req = AdRequest4.Builder
                .create(scene)
                .withPreload(true)
                .withLoader(null)
                .withEnabled(false)
                .withAutoLoad(synchronous)
                .build();
        AdLoader loader = super.fetchLoader(req);
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046307L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes the tag to the parent and, unlike the no-argument constructor, does not append the
     * decoded suffix to logTag.
     */
    public AdLoaderRepository(String tag) {
        super(tag);
    }
}
