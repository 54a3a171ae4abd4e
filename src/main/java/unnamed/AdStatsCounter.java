/*
 * Keeps daily and running tallies of ad loads per ad type, per source position key and per
 * arbitrary event id, backed by three stores obtained from AdPositionCache. Each store is fetched
 * lazily on first use by its private getter. That getter also clears the day-scoped maps when the
 * stored creation time is no longer the same day, and every public read or write goes through it
 * first. recordLoad is the main writer: it bumps the type counters and, when the loader has a
 * source, the position counters, then hands each store to AdPositionCache for asynchronous saving.
 * recordEvent and the getters over string counts work on the third store in the same way.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告次数记录功能的类
 */
public class AdStatsCounter {

    /**
     * Per-type counters: two maps that are cleared each new day and one running total that
     * getDailyStats never clears; loaded lazily from AdPositionCache.getStatsBean.
     */
    private AdPositionCache.TypeShowCountStore dailyStats;
    /**
     * Per-position counters keyed by source position key and cleared each new day; loaded lazily
     * by getIntStats.
     */
    private AdPositionCache.SourceShowCounter intStats;

    /**
     * Per-event-id counters used by recordEvent, getStringCount and dumpCounts; null until
     * getStringCounts first loads it.
     */
    private AdPositionCache.PositionShowCountStore stringStats = null;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once, on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final AdStatsCounter INSTANCE = new AdStatsCounter();

        private SingletonHolder() {
        }

        public static AdStatsCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCounter result = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046285L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only instance this class creates.
     */
    private AdStatsCounter() {
    }

    /**
     * Delegates to SingletonHolder.getInstance, so every caller gets the same counter and shares
     * its cached stores.
     */
    public static AdStatsCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCounter result = SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046285L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the type store on the first call and caches it in dailyStats; later calls reuse the
     * cached object, so changes made through one caller are seen by all users of the singleton.
     */
    private AdPositionCache.TypeShowCountStore getDailyStats() {
        long startTime = System.currentTimeMillis();
        if (dailyStats == null) {
            dailyStats = AdPositionCache.getStatsBean();
        }
        long taskTime = dailyStats.creationTime;
        // On a new day the two today maps are replaced with empty ones and creationTime moves to
        // now; totalTypeShowCounts is kept, so it goes on counting across days.
        if (!DateUtils4.isSameDay(System.currentTimeMillis(), taskTime)) {
            dailyStats.creationTime = System.currentTimeMillis();
            dailyStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            dailyStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.TypeShowCountStore result = dailyStats;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the running total of loads for the ad type, which survives day rollovers, or 0 when
     * the type has no entry. For example, three recordLoad calls for type 2 on one day and two on
     * the next give 5.
     */
    public int getImpressionCount(int tag) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getDailyStats().totalTypeShowCounts;
        if (totalTypeShowCounts.isEmpty() || !totalTypeShowCounts.containsKey(tag) || totalTypeShowCounts.get(tag) == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = totalTypeShowCounts.get(tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns today's count for the ad type from the filtered map, which recordLoad skips for
     * loaders whose source has the one excluded position key; 0 when absent.
     */
    public int getClickCount(int tag) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeShowCounts = getDailyStats().todayTypeShowCountsExcludeBingomobi;
        if (todayFilteredTypeShowCounts.isEmpty() || !todayFilteredTypeShowCounts.containsKey(tag) || todayFilteredTypeShowCounts.get(tag) == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = todayFilteredTypeShowCounts.get(tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns today's unfiltered load count for the ad type, which is reset at the first access on
     * a new day; 0 when absent.
     */
    public int getRequestCount(int tag) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getDailyStats().todayTypeShowCounts;
        if (todayTypeShowCounts.isEmpty() || !todayTypeShowCounts.containsKey(tag) || todayTypeShowCounts.get(tag) == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = todayTypeShowCounts.get(tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the source counter under a fixed key through getCount, with the same day reset and the
     * same 0 default.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int inserted = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inserted;
    }

    /**
     * Counts one load for the loader's ad type and, when the loader has a source, one for that
     * source's position key. Each counter is read, incremented and written back with put, starting
     * at 1 when missing. For example, a type with a today count of 4 and a total of 9 ends at 5
     * and 10.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int mType = loader.getAdType();
        AdPositionCache.TypeShowCountStore dailyStats = getDailyStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = dailyStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeShowCounts = dailyStats.todayTypeShowCountsExcludeBingomobi;
        int todayShowCount = 1;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(mType) && todayTypeShowCounts.get(mType) != null) {
            todayShowCount = todayTypeShowCounts.get(mType) + 1;
        }
        todayTypeShowCounts.put(mType, todayShowCount);
        // one source is left out of the filtered count
        if (loader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getPositionKey())) {
            // Reached when the loader has no source or when its position key differs from the
            // excluded key, so a load without a source is counted in the filtered map.
            int filteredShowCount = 1;
            if (!todayFilteredTypeShowCounts.isEmpty() && todayFilteredTypeShowCounts.containsKey(mType) && todayFilteredTypeShowCounts.get(mType) != null) {
                filteredShowCount = todayFilteredTypeShowCounts.get(mType) + 1;
            }
            todayFilteredTypeShowCounts.put(mType, filteredShowCount);
        }
        // The running total is bumped on every load, whatever the source.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = dailyStats.totalTypeShowCounts;
        int totalShowCount = 1;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(mType) && totalTypeShowCounts.get(mType) != null) {
            totalShowCount = totalTypeShowCounts.get(mType) + 1;
        }
        totalTypeShowCounts.put(mType, totalShowCount);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayShowCount);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalShowCount);
        // The type store is handed off for saving before the position counters are touched, so the
        // type counts are saved even when the source is null.
        AdPositionCache.saveStatsAsync(dailyStats);
        BaseAdSlot baseAdSlot = loader.getAdSource();
        // Position counting needs a source key, so a loader without a source updates only the type
        // counters.
        if (baseAdSlot != null) {
            String positionKey = baseAdSlot.getPositionKey();
            AdPositionCache.SourceShowCounter intStats = getIntStats();
            ConcurrentHashMap<String, Integer> todaySourcesShowCounts = intStats.todaySourcesShowCounts;
            int defaultShowCount = 1;
            int positionShowCount = 1;
            // When the map is empty both counters keep their start value of 1, so the first load
            // of a day writes 1 under both the fixed key and the position key.
            if (!todaySourcesShowCounts.isEmpty()) {
                if (todaySourcesShowCounts.containsKey(positionKey) && todaySourcesShowCounts.get(positionKey) != null) {
                    positionShowCount = todaySourcesShowCounts.get(positionKey) + 1;
                }
                if (todaySourcesShowCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer defaultShowCountOld = todaySourcesShowCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (defaultShowCountOld != null) {
                        defaultShowCount = defaultShowCountOld + 1;
                    }
                }
            }
            // The fixed key is written before positionKey; if the two keys were equal, both puts
            // would store the same value, so the order does not change the result.
            todaySourcesShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultShowCount);
            todaySourcesShowCounts.put(positionKey, positionShowCount);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultShowCount);
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionShowCount);
            // The source counter is saved through its own AdPositionCache call, separately from
            // the type store.
            AdPositionCache.saveShowCountAsync(intStats);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text with one block per event id: the key, a fixed separator, the count and two line
     * breaks. Entries follow the ConcurrentHashMap iteration order, which is unspecified, and a
     * key removed between keySet and get is skipped by the null check.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
        for (String key : stringCounts.keySet()) {
            Integer count = stringCounts.get(key);
            if (count == null) continue;
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(count);
            sb.append("\n");
            sb.append("\n");
        }
        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds one to the count for eventId, starting at 1, and saves the whole event store
     * asynchronously. A null id returns before any map access, since ConcurrentHashMap rejects
     * null keys.
     */
    public void recordEvent(String eventId) {
        long startTime = System.currentTimeMillis();
        if (eventId == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
        int count = 1;
        if (!stringCounts.isEmpty() && stringCounts.containsKey(eventId) && stringCounts.get(eventId) != null) {
            count = stringCounts.get(eventId) + 1;
        }
        stringCounts.put(eventId, count);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // stringStats is non-null here because getStringCounts above has loaded it.
        AdPositionCache.saveStoreBeanAsync(stringStats);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns today's count for the key, or 0 when the map is empty, the key is absent or its
     * value has gone; each of the three checks returns 0 on its own.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
        if (stringCounts.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!stringCounts.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer count = stringCounts.get(key);
        if (count == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the event store on the first call and replaces its map with an empty one on a new day.
     * It also creates the map when the stored one is null, so callers always receive a non-null
     * map.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();
        if (stringStats == null) {
            stringStats = AdPositionCache.getStoreBean();
        }
        long taskTime = stringStats.creationTime;
        if (!DateUtils4.isSameDay(System.currentTimeMillis(), taskTime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.positionCurrentShowCounts = new ConcurrentHashMap<>();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers a store that comes back from AdPositionCache without a map, even when it is still
        // the same day.
        if (stringStats.positionCurrentShowCounts == null) {
            stringStats.positionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = stringStats.positionCurrentShowCounts;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns today's count for a position key from the source counter, or 0 when absent; reading
     * it also applies the day reset in getIntStats.
     */
    public int getCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourcesShowCounts = getIntStats().todaySourcesShowCounts;
        if (todaySourcesShowCounts.isEmpty() || !todaySourcesShowCounts.containsKey(key) || todaySourcesShowCounts.get(key) == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715829046286L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = todaySourcesShowCounts.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the source counter on the first call and caches it in intStats; on a new day only
     * todaySourcesShowCounts is replaced, and creationTime moves to now.
     */
    private AdPositionCache.SourceShowCounter getIntStats() {
        long startTime = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdPositionCache.getSourceShowCounter();
        }
        long taskTime = intStats.creationTime;
        if (!DateUtils4.isSameDay(System.currentTimeMillis(), taskTime)) {
            intStats.creationTime = System.currentTimeMillis();
            intStats.todaySourcesShowCounts = new ConcurrentHashMap<>();
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.SourceShowCounter result = intStats;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046286L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
