/*
 * Holds one set of ad statistics as a fastjson-mapped bean: reward-video and splash counts, a date
 * value, and eCPM and ARPU values kept as strings. Each JSONField name equals its field name, so
 * JSON keys map one-to-one onto the public fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告统计类
 */
public class AdStatistics {

    /**
     * 今日激励视频完成次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 开屏次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 第一次广告值
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最近的广告值
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;
    /**
     * 激励视频次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * 日期
     */
    @JSONField(name = "dataTime")
    public long dataTime;
    /**
     * 实时总ARPU
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    /**
     * Builds the text by joining a decoded label before each field, in this order: dataTime,
     * realtimeAllArpu, rewardVideoFinishCount, todayRewardVideoFinishCount, splashShowCount,
     * firstRewardVideoEcpm, lastRewardVideoEcpms. The three string values are followed by a quote,
     * and the last one also closes the brace; a null string field prints as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
