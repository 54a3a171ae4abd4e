/*
 * Holds app start counters and a time value that fastjson reads and writes under the JSON names
 * given in the annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 应用启动统计数据
 */

public class AppStartStats {

    @JSONField(name = "userTotalAppStartCount")
    public int userTotalStartCount;  // 用户累计启动APP的次数

    @JSONField(name = "userTodayAppStartCount")
    public int userTodayStartCount; // 用户今日启动APP的次数

    @JSONField(name = "insertTimeMiss")
    public long insertMissTime;

}
