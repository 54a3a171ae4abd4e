/*
 * A singleton that keeps only the newest record for each value of the loaded flag: putRecord
 * builds a string map and replaces the entry for that flag, and getReportData hands out a copy of
 * it.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 竞价记录缓存：广告链开始加载一个优先广告源时（AdLoaderChain）和广告位加载完成时（AdLoadController2）
 * 各记一条最近记录；平台请求（BaseAdLoader2.buildRequestParameters）取出对应的一条作为上报扩展字段。
 */
public final class BidCache {

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final BidCache INSTANCE = new BidCache();

    /** 按“是否已加载完成”分开保存的最近一条记录 */
    private final Map<Boolean, ArrayMap<String, String>> latest = new ConcurrentHashMap<>();

    public static BidCache getInstance() {
        return INSTANCE;
    }

    public void putRecord(boolean loaded, Object type, String sourceId, String positionId, String loaderId,
                          int style, Object value, String typeName, boolean win, long time) {
        // String.valueOf turns a null type or value into the text "null", while null ids are
        // stored as null.
        ArrayMap<String, String> record = new ArrayMap<>();
        record.put("type", String.valueOf(type));
        record.put("sourceId", sourceId);
        record.put("positionId", positionId);
        record.put("loaderId", loaderId);
        record.put("style", String.valueOf(style));
        record.put("value", String.valueOf(value));
        record.put("typeName", typeName);
        record.put("win", String.valueOf(win));
        record.put("time", String.valueOf(time));
        // Replaces the previous record for this flag, so at most two records exist at once.
        latest.put(loaded, record);
    }

    /** 最近一条记录的副本，没有时为 null */
    public ArrayMap<String, String> getReportData(String positionId, boolean loaded) {
        // positionId plays no part in the lookup; the record for the flag is returned whichever
        // position it came from.
        ArrayMap<String, String> record = latest.get(loaded);
        // Callers get their own map, so changing it leaves the stored record as it was.
        return record == null ? null : new ArrayMap<>(record);
    }
}
