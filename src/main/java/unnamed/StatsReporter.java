/*
 * Turns a list of Stat records into a JSON payload through StatHelper.buildUploadPayload and hands
 * it to the JsonCallback listener. A null or empty list, or a null payload, ends the call without
 * notifying the listener.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatsReporter {
    private final JsonCallback listener;
    private final long startTime;

    public StatsReporter(JsonCallback listener) {
        this.listener = listener;
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so this start mark
        // is unaffected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 将统计数据转换为JSON后回调
     */
    public void uploadStats(List<Stat> list) {
        long start = System.currentTimeMillis();
        // Nothing to report, so the listener is skipped.
        if (list == null || list.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045926L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 构建JSON数据
        JSONObject statsJson = StatHelper.buildUploadPayload(list, this.startTime);
        // The builder may return null, and the listener then receives nothing.
        if (statsJson == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045926L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 回调数据
        listener.onJsonResult(statsJson);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829045926L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
