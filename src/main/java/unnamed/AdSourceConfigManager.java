/*
 * Keeps one process-wide map of ad source ID configurations, keyed by source abbreviation and
 * loaded from AdPositionCache.getAdSourceIdConfigs(). loadConfigs and initWithContext create the
 * single instance on first use and replace its map on every call. clearAndReload empties the
 * current map and then loads again. getInstance throws until one of those loaders has run, so a
 * load must come before any instance lookup. getConfigMap and getConfig read the stored map and
 * fall back to an empty map or null when it is missing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告渠道管理类
 *
 */
public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}
                                                         ,new byte[]{});

    /**
     * Null until initWithContext first runs; getInstance relies on this to detect that no load has
     * happened yet.
     */
    private static AdSourceConfigManager instance;

    /**
     * Replaced as a whole on each load rather than merged, so keys absent from the cache
     * disappear; the getters still check it for null before reading.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceConfigManager() {
    }

    /**
     * Passes a null Context, which initWithContext never reads, so loading needs nothing from the
     * caller.
     */
    public static void loadConfigs(){
        final long start = System.currentTimeMillis();
        initWithContext(null);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
        // check closes every method in this class.
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * Clears the map held by an existing instance before loadConfigs assigns a fresh one from the
     * cache; with no instance yet it behaves like a first load.
     */
    public static void clearAndReload() {
        final long start = System.currentTimeMillis();
        if (instance != null) {
            instance.configMap.clear();
        }
        loadConfigs();
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    /**
     * Does not create the instance: when no load has run it records the elapsed time and throws
     * IllegalStateException, so call loadConfigs or initWithContext first.
     */
    public static AdSourceConfigManager getInstance() {
        final long start = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}
                                                                                        ,new byte[]{}));
            final long end = System.currentTimeMillis();
            long cost = end-start;
            if (cost > 1715829046250L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                              ,new byte[]{}));
            }
            throw e;
        }
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
        return instance;
    }

    // 初始化
    @Deprecated
    public static void initWithContext(Context context) {
        final long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Assigns the cache's map directly, so changes made through the map returned by
        // getConfigMap last only until the next load.
        instance.configMap = AdPositionCache.getAdSourceIdConfigs();
        DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}
                                                    ,new byte[]{}) + instance.configMap.toString());
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
    }

    // 获取广告渠道配置列表
    public Map<String, AdSourceIDConfig> getConfigMap() {
        final long start = System.currentTimeMillis();
        // A null map yields a new empty HashMap on each call; anything a caller puts into it is
        // not stored.
        if (configMap == null) {
            HashMap<String, AdSourceIDConfig> stringAdSourceIDConfigHashMap = new HashMap<>();
            final long end = System.currentTimeMillis();
            long cost = end-start;
            if (cost > 1715829046250L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                              ,new byte[]{}));
            }
            return stringAdSourceIDConfigHashMap;
        }
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
        return configMap;
    }

    // 获取指定渠道的配置
    public AdSourceIDConfig getConfig(String sourceAbbr) {
        final long start = System.currentTimeMillis();
        if (configMap == null) {
            final long end = System.currentTimeMillis();
            long cost = end-start;
            if (cost > 1715829046250L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                              ,new byte[]{}));
            }
            return null;
        }
        // A missing key and a key mapped to null both end in null, so callers cannot tell the two
        // apart.
        if (!configMap.containsKey(sourceAbbr)) {
            final long end = System.currentTimeMillis();
            long cost = end-start;
            if (cost > 1715829046250L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                              ,new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configMap.get(sourceAbbr);
        final long end = System.currentTimeMillis();
        long cost = end-start;
        if (cost > 1715829046250L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}
                                                          ,new byte[]{}));
        }
        return adSourceIDConfig;
    }

}
