/*
 * Limits how many ads matching one decoded ad code may be pending or recently shown within a
 * sliding time window. configure sets the window and ceiling; reportError marks a task and unit
 * pair as pending; reportEvent moves that pair into the timestamp history; getStatus counts
 * unexpired history plus pending pairs against the ceiling. Each callback returns early while the
 * rule is disabled or when adCode differs, so the collections only hold entries for that one code.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements EventReporter6 {

    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare with milliseconds.
     */
    private int windowSeconds = 0;
    /**
     * A total equal to this value already blocks.
     */
    private int maxCount = 0;
    // 未结束的广告key集合
    private Set pendingKeys = new HashSet();
    // 历史展示时间戳
    private LinkedList<Long> timestamps = new LinkedList<>();
    // 规则是否启用
    private boolean enabled = false;

    // 将历史中过期的记录过滤掉
    private void evictExpired() {
        // Timestamps are appended in call order from the monotonic elapsedRealtime clock, so the
        // head is always the oldest and the loop stops at the first entry still inside the window.
        Long oldestTs = this.timestamps.peekFirst();
        while (oldestTs != null && SystemClock.elapsedRealtime() - oldestTs >= windowSeconds * 1_000) {
            this.timestamps.poll();
            oldestTs = this.timestamps.peekFirst();
        }
    }

    /**
     * reportError and reportEvent both build keys here, so the same task and unit pair maps to the
     * same pending entry.
     */
    private String buildKey(String taskCode, String unitCode) {
        return taskCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitCode;
    }

    @Override
    public void reportEvent(String taskCode, String unitCode, String adCode, int adType, String errMsg) {
        // 未启用规则，或广告类型不符
        if (!enabled || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
            return;
        }
        // 移除结束的展示记录
        if (pendingKeys.remove(buildKey(taskCode, unitCode))) {
            // Only a pair first marked by reportError yields a timestamp; an event for an unknown
            // or already completed pair is ignored.
            this.timestamps.offer(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public int getStatus(String taskCode, String adCode, String unitCode, boolean ignoreMaxCountRule, boolean ignoreLimitTimeRule) {
        // 未启用规则，广告类型不符，或忽略该规则
        if (!enabled || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode) || ignoreMaxCountRule) {
            return 0;
        }
        // 先过滤过期的记录
        evictExpired();
        // Example with maxCount 3: two recent timestamps and one pending pair give 3, so the
        // method returns 6; one of each gives 2, so it returns 0.
        int submitCount = this.timestamps.size() + this.pendingKeys.size();
        StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(taskCode);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(this.timestamps.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(this.pendingKeys.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (submitCount >= this.maxCount) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuffer.toString());
            return 6;
        }
        ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuffer.toString());
        return 0;
    }

    // 更新当前广告对应的限制规则
    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative argument disables the rule but keeps existing history and pending
        // pairs, which count again once the rule is re-enabled.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{-56, -117, -71, -43, -90, -104}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -78, -118, -39, -95, -102}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportError(String taskCode, String unitCode, String adCode) {
        if (!enabled || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
            return;
        }
        // Because this is a set, a pair reported twice before its event is held once and cleared
        // by one reportEvent.
        pendingKeys.add(buildKey(taskCode, unitCode));
    }
}
