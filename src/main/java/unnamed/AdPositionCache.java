/*
 * Persists ad settings and counters in MMKV as fastjson strings, and keeps two in-memory lookups
 * that last only as long as the process. Position configs live in their own MMKV instance, keyed
 * by position id. Source info and its save time, the three show-count beans, the source-id list
 * and the high-eCPM config share a second instance under fixed keys. A third instance holds a
 * string map. Most readers report a failure through EventReporter2 together with the raw stored
 * text, while the MMKV writers ignore exceptions. The whole ad Document is delegated to ItemStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache for ad position configs, show counts and related info.
 */
public class AdPositionCache {
    /**
     * MMKV instance used only for per-position configs, where the position id itself is the key.
     */
    private static final String POSITION_CONFIG_MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared MMKV instance that holds source info, its save time, the show-count beans, the
     * source-id list and the high-eCPM config, each under one of the key constants below.
     */
    private static final String CONFIG_MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SOURCE_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SOURCE_INFO_SAVE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV instance id and as the single key inside that instance.
     */
    private static final String SOURCE_ID_MAP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_SOURCE_IDS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HIGH_ECPM_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_POSITION_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TYPE_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SOURCE_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Position ids registered through addId. Kept in memory only and never persisted, so the set
     * starts empty in each process.
     */
    private static final Set<String> positionIds = new HashSet<>();
    /**
     * In-memory fallback consulted by getPositionConfig only when MMKV has no usable config for
     * the id. Entries added by putPositionConfig are not written to MMKV.
     */
    private static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();

    public static boolean isAdCacheValid() {
        // Every method here times itself with wall-clock millis and prints the elapsed time only
        // when it exceeds the constant threshold. The block never changes the return value.
        long startTime = System.currentTimeMillis();
        boolean ret = ItemStore.hasData();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046309L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Stores the whole Document through ItemStore.setAll. There is no try block, so any exception
     * from ItemStore reaches the caller.
     */
    public static void saveAdCache(Document document) {
        long startTime = System.currentTimeMillis();
        ItemStore.setAll(document);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046309L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Document getAdCache() {
        long startTime = System.currentTimeMillis();
        Document document = ItemStore.getCachedData();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046309L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    public static void saveAdCacheEntry(Document.Section adCacheEntry) {
        long startTime = System.currentTimeMillis();
        ItemStore.updateItem(adCacheEntry);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046309L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the method's name, the section is handed to ItemStore.saveItemInBackground, the same
     * kind of item store call used for writes.
     */
    public static void removeAdCacheEntry(Document.Section adCacheEntry) {
        long startTime = System.currentTimeMillis();
        ItemStore.saveItemInBackground(adCacheEntry);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046309L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes synchronously on the calling thread and logs the JSON first. A serialization or MMKV
     * exception is dropped, so the caller cannot tell whether the write happened.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(POSITION_CONFIG_MMKV_ID);
            String jsonString = JSON.toJSONString(positionConfig);
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            mmkvProvider.encode(positionId, jsonString);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The runnable passed as doAfter is posted from the finally block, so it runs whether the
     * encode succeeded or threw. The outer timing covers only the hand-off to TaskExecutor5, not
     * the write itself.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean positionConfig, Runnable doAfter) {
        long startTime = System.currentTimeMillis();
        TaskExecutor5.runAsync(() -> {
            long curTime = System.currentTimeMillis();
            try {
                // Runs on the worker thread, so positionConfig is serialized when the task runs
                // and reflects any changes the caller makes after this method returns.
                @SuppressWarnings("UnnecessaryLocalVariable") MMKV mmkvProvider = MmkvProvider2.openMmkv(POSITION_CONFIG_MMKV_ID);
                mmkvProvider.encode(positionId, JSON.toJSONString(positionConfig));
            } catch (Exception ignore) {
            } finally {
                TaskExecutor5.post(doAfter);
                long endTime = System.currentTimeMillis() - curTime;
                if (endTime > 1715829046309L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the id has never been saved or when its JSON fails to parse. Any config it
     * returns is marked as coming from the cache, which lets callers tell it apart from a freshly
     * fetched one.
     */
    public static PositionConfigBean getPositionConfigFromCache(String positionId) {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        PositionConfigBean positionConfigBean = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(POSITION_CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(positionId, null);
            // Parsing is skipped for a missing key (default null), so only malformed JSON reaches
            // the catch block.
            if (dataString != null) {
                positionConfigBean = JSON.parseObject(dataString, PositionConfigBean.class);
            }
        } catch (Exception e) {
            // The report carries the position id and the raw stored string, which allows a corrupt
            // entry to be traced to one position.
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.adPosId = positionId;
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        if (null != positionConfigBean) {
            positionConfigBean.setConfigFromCache(true);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionConfigBean;
    }

    /**
     * The persisted config takes precedence. For example, if MMKV holds a config for position "p1"
     * and putPositionConfig also stored one for "p1", the MMKV copy is returned and the in-memory
     * copy is ignored. The in-memory copy is returned only when MMKV yields null, and that copy is
     * not flagged as from cache.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigCache = getPositionConfigFromCache(positionId);
        long endTime;
        if (positionConfigCache != null) {
            endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715829046308L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigCache;
        }
        positionConfigCache = positionConfigs.get(positionId);
        endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigCache;
    }

    public static void putPositionConfig(String positionId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        positionConfigs.put(positionId, positionConfig);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null bean or an empty positionAdTypeConfigs list returns early without writing. A
     * previously saved, non-empty source info therefore stays in place, and its save time is not
     * refreshed.
     */
    public static void saveSourceInfo(AdConfig3 AdSourceInfoConfigBean) {
        long startTime = System.currentTimeMillis();
        if (AdSourceInfoConfigBean == null || AdSourceInfoConfigBean.positionAdTypeConfigs == null
                || AdSourceInfoConfigBean.positionAdTypeConfigs.isEmpty()) {
            long endTime1 = System.currentTimeMillis() - startTime;
            if (endTime1 > 1715829046308L) {
                System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            String jsonString = JSON.toJSONString(AdSourceInfoConfigBean);
            mmkvProvider.encode(KEY_SOURCE_INFO, jsonString);
            // The save time goes under its own key so getLastUpdateTime can read it without
            // parsing the JSON. It is written only after the JSON encode call returns without
            // throwing.
            mmkvProvider.encode(KEY_SOURCE_INFO_SAVE_TIME, System.currentTimeMillis());
        } catch (Exception ignore) {
        }

        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1715829046308L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever fastjson yields for the stored string, including when nothing was saved. If
     * parsing throws, the error is reported with the raw text and null is returned.
     */
    public static AdConfig3 getSourceInfo() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        AdConfig3 AdSourceInfoConfigBean = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(KEY_SOURCE_INFO, null);
            AdSourceInfoConfigBean = JSON.parseObject(dataString, AdConfig3.class);
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceInfoConfigBean;
    }

    /**
     * Queues the write on TaskExecutor3 and returns at once. The bean is captured by reference and
     * serialized when the task runs, so counts changed in between are included in what gets
     * written.
     */
    public static void saveStatsAsync(TypeShowCountStore adShowCountStatsBean) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.executeTask(() -> {
            long curTime = System.currentTimeMillis();
            try {
                MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
                mmkvProvider.encode(KEY_TYPE_SHOW_COUNT, JSON.toJSONString(adShowCountStatsBean));
            } catch (Exception ignore) {
            }

            long endTime = System.currentTimeMillis() - curTime;
            if (endTime > 1715829046309L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime1 = System.currentTimeMillis() - startTime;
        if (endTime1 > 1715829046309L) {
            System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. With no stored data or unreadable data, a new bean is built with
     * creationTime set to now and all three maps empty.
     */
    public static TypeShowCountStore getStatsBean() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        TypeShowCountStore adShowCountStatsBean = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(KEY_TYPE_SHOW_COUNT);
            adShowCountStatsBean = JSON.parseObject(dataString, TypeShowCountStore.class);
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        if (adShowCountStatsBean == null) {
            adShowCountStatsBean = new TypeShowCountStore();
            adShowCountStatsBean.creationTime = System.currentTimeMillis();
            adShowCountStatsBean.todayTypeShowCounts = new ConcurrentHashMap<>();
            adShowCountStatsBean.totalTypeShowCounts = new ConcurrentHashMap<>();
            adShowCountStatsBean.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        // Each map is also repaired on its own. For example, stored JSON that has only
        // "todayTypeShowCountMap" and "creationTime" comes back with empty total and exclude maps,
        // while its today counts and creationTime are kept.
        if (adShowCountStatsBean.todayTypeShowCounts == null) {
            adShowCountStatsBean.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (adShowCountStatsBean.totalTypeShowCounts == null) {
            adShowCountStatsBean.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (adShowCountStatsBean.todayTypeShowCountsExcludeBingomobi == null) {
            adShowCountStatsBean.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adShowCountStatsBean;
    }

    /**
     * Same asynchronous pattern as saveStatsAsync, but for per-position show counts under their
     * own key, so the two kinds of stats never overwrite each other.
     */
    public static void saveStoreBeanAsync(PositionShowCountStore adShowCountStoreBean) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.executeTask(() -> {
            long curTime = System.currentTimeMillis();
            try {
                MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
                mmkvProvider.encode(KEY_POSITION_SHOW_COUNT, JSON.toJSONString(adShowCountStoreBean));
            } catch (Exception ignore) {
            }

            long endTime = System.currentTimeMillis() - curTime;
            if (endTime > 1715829046309L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime1 = System.currentTimeMillis() - startTime;
        if (endTime1 > 1715829046308L) {
            System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static PositionShowCountStore getStoreBean() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        PositionShowCountStore adShowCountStoreBean = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(KEY_POSITION_SHOW_COUNT);
            // TextUtils.isEmpty covers both a missing key and a stored empty string, so neither
            // one reaches the parser.
            if (!TextUtils.isEmpty(dataString)) {
                adShowCountStoreBean = JSON.parseObject(dataString, PositionShowCountStore.class);
            }
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        if (adShowCountStoreBean == null) {
            adShowCountStoreBean = new PositionShowCountStore();
            adShowCountStoreBean.creationTime = System.currentTimeMillis();
            adShowCountStoreBean.positionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        if (adShowCountStoreBean.positionCurrentShowCounts == null) {
            adShowCountStoreBean.positionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShowCountStoreBean;
    }

    /**
     * Reads only the persisted config, never the in-memory map. Returns null when no config is
     * stored, and also when the config has a non-empty limit strategy. Only a config whose
     * limitStg is empty yields its stgId, which may itself be null.
     */
    public static String getStgId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = getPositionConfigFromCache(positionId);
        if (positionConfig == null || !TextUtils.isEmpty(positionConfig.getLimitStg())) {
            long endTime1 = System.currentTimeMillis() - startTime;
            if (endTime1 > 1715829046308L) {
                System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = positionConfig.getStgId();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * There is no try block and no explicit default, so an absent save time comes back as MMKV's
     * default long of 0. Callers comparing this against the current time then see an entry that
     * looks very old.
     */
    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
        long ret = mmkvProvider.decodeLong(KEY_SOURCE_INFO_SAVE_TIME);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Null or empty input is ignored, so an earlier list is not erased. Non-empty text is stored
     * as-is, without checking that it parses.
     */
    public static void saveAdSourceIds(String jsonString) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
                String toSave = jsonString;
                mmkvProvider.encode(KEY_AD_SOURCE_IDS, toSave);
            } catch (Exception ignore) {
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the stored JSON array into a map keyed by upper-cased platform. For example, entries
     * with platform "gdt" and then "GDT" both map to the key "GDT", and the later entry replaces
     * the earlier one.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> idConfigMap = new HashMap<>();
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            String namesJsonString = mmkvProvider.decodeString(KEY_AD_SOURCE_IDS);
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(namesJsonString, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig it : adSourceIDConfigs) {
                    // Entries without a platform are skipped instead of being stored under a null
                    // key.
                    if (it.platform != null) {
                        idConfigMap.put(it.platform.toUpperCase(), it);
                    }
                }
            }
        } catch (Exception ignore) {
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idConfigMap;
    }

    /**
     * Queues the per-source daily counts for a background write under their own key. Serialization
     * happens when the task runs.
     */
    public static void saveShowCountAsync(SourceShowCounter adShowCountStoreBean) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.executeTask(() -> {
            long curTime = System.currentTimeMillis();
            try {
                MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
                mmkvProvider.encode(KEY_SOURCE_SHOW_COUNT, JSON.toJSONString(adShowCountStoreBean));
            } catch (Exception ignore) {
            }

            long endTime = System.currentTimeMillis() - curTime;
            if (endTime > 1715829046309L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime1 = System.currentTimeMillis() - startTime;
        if (endTime1 > 1715829046309L) {
            System.out.println(endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. When nothing usable is stored, a new counter is built with creationTime
     * set to now and an empty map, and a stored counter missing its map gets an empty one.
     */
    public static SourceShowCounter getSourceShowCounter() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        SourceShowCounter adShowCountStoreBean = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(KEY_SOURCE_SHOW_COUNT);
            adShowCountStoreBean = JSON.parseObject(dataString, SourceShowCounter.class);
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        if (adShowCountStoreBean == null) {
            adShowCountStoreBean = new AdPositionCache.SourceShowCounter();
            adShowCountStoreBean.creationTime = System.currentTimeMillis();
            adShowCountStoreBean.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }

        if (adShowCountStoreBean.todaySourcesShowCounts == null) {
            adShowCountStoreBean.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShowCountStoreBean;
    }

    /**
     * Returns null when nothing is stored or when parsing fails; the failure case is also reported
     * with the raw text.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        HighEcpmPositionConfigBean highEcpmConfig = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            dataString = mmkvProvider.decodeString(KEY_HIGH_ECPM_CONFIG, null);
            highEcpmConfig = JSON.parseObject(dataString, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmConfig;
    }

    /**
     * Overwrites the previous high-eCPM config unconditionally, with no null check, unlike
     * saveSourceInfo. Exceptions are dropped.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(CONFIG_MMKV_ID);
            mmkvProvider.encode(KEY_HIGH_ECPM_CONFIG, JSON.toJSONString(config));
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds to a plain HashSet, so repeated ids collapse into one entry.
     */
    public static void addId(String positionId) {
        long startTime = System.currentTimeMillis();
        positionIds.add(positionId);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean containsId(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean isContain = positionIds.contains(positionId);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isContain;
    }

    /**
     * Writes the whole map as one JSON string and replaces any earlier map. It is not merged with
     * the old one.
     */
    public static void saveSourceIdMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            // the same string serves as MMKV id and as key
            MMKV mmkvProvider = MmkvProvider2.openMmkv(SOURCE_ID_MAP_ID);
            mmkvProvider.encode(SOURCE_ID_MAP_ID, JSON.toJSONString(map));
        } catch (Exception ignore) {}
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads back the map written by saveSourceIdMap. Returns null when nothing is stored or when
     * parsing fails, so callers must check for null before using it.
     */
    public static Map<String, String> getPlatformMap() {
        long startTime = System.currentTimeMillis();
        String dataString = null;
        HashMap<String, String> platformMap = null;
        try {
            MMKV mmkvProvider = MmkvProvider2.openMmkv(SOURCE_ID_MAP_ID);
            dataString = mmkvProvider.decodeString(SOURCE_ID_MAP_ID, null);
            // The anonymous TypeReference keeps the generic key and value types, so fastjson
            // builds a HashMap of strings instead of a raw JSONObject.
            platformMap = JSON.parseObject(dataString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdErrorResponse errorObj = new AdErrorResponse();
            errorObj.resultInfo = dataString;
            errorObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(errorObj);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046308L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * Per-position show counts persisted by saveStoreBeanAsync. The JSONField names fix the JSON
     * keys, so changing them would stop previously stored data from being read back. The Java
     * field names can change safely.
     */
    public static class PositionShowCountStore {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionCurrentShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Daily and all-time show counts keyed by an integer type, plus a separate daily map.
     * creationTime is set when getStatsBean builds a fresh instance. The JSONField names must stay
     * stable for stored data to keep parsing.
     */
    public static class TypeShowCountStore {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Daily show counts keyed by source, persisted by saveShowCountAsync. As with the other beans,
     * its JSON key names are fixed by the annotations.
     */
    public static class SourceShowCounter {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

}
