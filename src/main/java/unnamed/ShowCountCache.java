/*
 * Counts ad impressions per ad type, both for the current day and in total, and keeps the counts
 * in MMKV as a JSON string. The first access loads CountData from storage, falling back to empty
 * maps when nothing is stored or parsing fails. Every access through getData resets the daily map
 * once the stored creation time is no longer on the same day as now. recordShow increments both
 * counters and hands the whole CountData to a single-thread executor that serializes and writes it
 * off the calling thread. The getters return 0 for unknown types.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告展示次数缓存
 */
public class ShowCountCache {

    private static final String CACHE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CACHE_FILE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CACHE_DATA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A single background thread, so persisted snapshots are written one after another in the
     * order recordShow queued them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Loaded on the first getData call and reused for the life of the singleton.
     */
    private CountData data;

    private ShowCountCache() {
    }

    public static ShowCountCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 异步持久化
     */
    private void persistAsync(CountData countData) {
        // Serialization runs on the executor thread, so it captures the counts as they stand when
        // the task runs, which can include later increments.
        executor.execute(() -> {
            try {
                MmkvManager.getInstance().getMmkv(CACHE_FILE).encode(CACHE_DATA_KEY, JSON.toJSONString(countData));
            } catch (Exception e) {
                //持久化失败时忽略
            }
        });
    }

    /**
     * 获取数据
     * <p>如果是第二天，重置当日数据</p>
     */
    private CountData getData() {
        if (data == null) {
            data = loadData();
        }

        long creationTime = data.creationTime;
        // Day rollover: data created yesterday at 23:50 and read today at 00:10 gets a new
        // creationTime and an empty daily map, while totals are kept. The reset is written to
        // storage only by the next recordShow.
        if (!DateUtils4.isSameDay(System.currentTimeMillis(), creationTime)) {
            data.creationTime = System.currentTimeMillis();
            data.todayShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return data;
    }

    /**
     * 加载广告展示数据
     */
    private CountData loadData() {
        CountData countData = null;
        try {
            countData = JSON.parseObject(MmkvManager.getInstance().getMmkv(CACHE_FILE).decodeString(CACHE_DATA_KEY), CountData.class);
        } catch (Exception e) {
            //读取或解析失败时使用新数据
        }

        // Covers an empty store, a parse failure and a stored value that decodes to null.
        if (countData == null) {
            countData = new CountData();
            countData.creationTime = System.currentTimeMillis();
            countData.todayShowCounts = new ConcurrentHashMap<>();
            countData.totalShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON can omit either map field, so each map is filled in separately.
        if (countData.todayShowCounts == null) {
            countData.todayShowCounts = new ConcurrentHashMap<>();
        }
        if (countData.totalShowCounts == null) {
            countData.totalShowCounts = new ConcurrentHashMap<>();
        }
        return countData;
    }

    /**
     * 记录广告展示
     *
     * @param adType 广告类型
     */
    public void recordShow(String adType) {
        CountData countData = getData();

        final ConcurrentHashMap<String, Integer> todayShowCounts = countData.todayShowCounts;
        // Starts at 1 so that a type seen for the first time records one show; a stored 3 becomes
        // 4.
        int todayCount = 1;
        if (!todayShowCounts.isEmpty()) {
            if (todayShowCounts.containsKey(adType)) {
                Integer integer = todayShowCounts.get(adType);
                if (integer != null) {
                    todayCount = integer + 1;
                }
            }
        }
        todayShowCounts.put(adType, todayCount);

        final ConcurrentHashMap<String, Integer> totalShowCounts = countData.totalShowCounts;
        int totalCount = 1;
        if (!totalShowCounts.isEmpty()) {
            if (totalShowCounts.containsKey(adType)) {
                Integer integer = totalShowCounts.get(adType);
                if (integer != null) {
                    totalCount = integer + 1;
                }
            }
        }
        totalShowCounts.put(adType, totalCount);

        String todayLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + todayCount;
        String totalLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalCount;

        // Every show triggers a full rewrite of both maps.
        persistAsync(countData);
    }

    /**
     * 获取广告总共展示次数
     *
     * @param adType 广告类型
     */
    public int getTotalShowCount(String adType) {
        // Goes through getData, so a read after a day change also triggers the daily reset.
        CountData countData = getData();
        final ConcurrentHashMap<String, Integer> totalShowCounts = countData.totalShowCounts;
        if (!totalShowCounts.isEmpty()) {
            if (totalShowCounts.containsKey(adType)) {
                Integer integer = totalShowCounts.get(adType);
                if (integer != null) {
                    return integer;
                }
            }
        }
        return 0;
    }

    /**
     * 获取广告今日展示次数
     *
     * @param adType 广告类型
     */
    public int getTodayShowCount(String adType) {
        // Returns 0 for every type right after a day change, because getData has just emptied the
        // daily map.
        CountData countData = getData();
        final ConcurrentHashMap<String, Integer> todayShowCounts = countData.todayShowCounts;
        if (!todayShowCounts.isEmpty()) {
            if (todayShowCounts.containsKey(adType)) {
                Integer integer = todayShowCounts.get(adType);
                if (integer != null) {
                    return integer;
                }
            }
        }
        return 0;
    }

    public static class InstanceHolder {
        private static final ShowCountCache INSTANCE = new ShowCountCache();

        private InstanceHolder() {
        }

        public static ShowCountCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The JSON field names here are the persisted keys; changing them makes previously stored
     * values fail to map into these fields, so loadData falls back to empty maps.
     */
    public static class CountData {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;
    }
}
