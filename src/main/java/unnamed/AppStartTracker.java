/*
 * Reports two analytics events through SensorsDataAPI: app start (state 1) and home page open
 * (state 2), each sent at most once until reset. Static setters store the privacy-agreement time,
 * the splash pass state and the home page type and URL beforehand, and recordLaunchDuration turns
 * the agreement time into elapsed milliseconds. The home page event is only sent after the start
 * event; if it is requested earlier it is flagged as pending and trackAppStart sends it straight
 * after its own event. Both events start from createEventJson, which adds the state name, the
 * numeric state and today's start count.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 启动及首页打开上报
 */
public class AppStartTracker {

    public static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Zero means not recorded; recordLaunchDuration measures nothing until setAgreePrivacyTime
     * stores a positive value.
     */
    private static long agreePrivacyTime = 0;
    /**
     * Once above zero it is not recomputed until reset sets it back to 0. Example: agreement at
     * 1000 ms and a record call at 3500 ms store 2500.
     */
    private static long launchDuration = 0; // 启动时长
    private static String splashAdPassState = "";
    // 防重复标志
    private static AtomicBoolean appStartSent = new AtomicBoolean(false);
    private static AtomicBoolean homePageSent = new AtomicBoolean(false);
    /**
     * Never cleared in this class, so after reset a later trackAppStart still calls trackHomePage.
     */
    public static final AtomicBoolean pendingHomePage = new AtomicBoolean(false);


    private static String homePageType = ""; // 首页模式

    private static String homePageUrl = "";// 首页URL

    // ==================== APP启动上报 ====================
    /**
     * APP启动上报
     */
    public static void trackAppStart() {
        // 防重复调用
        if (!appStartSent.compareAndSet(false, true)) {
            return;
        }

        JSONObject properties = createEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // 添加开屏广告是否通过
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), splashAdPassState);
            // 添加启动时长（仅在有值时）
            if (launchDuration > 0) {
                // A zero duration is left out, so if recordLaunchDuration ran before any agreement
                // time was set, or never ran, the event has no duration field.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackEvent(properties);

        // 首页上报若在启动上报之前被请求，则在此补报
        if (pendingHomePage.get()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // appStartSent is now true, so trackHomePage goes past its pending check, and its own
            // flag still limits it to one send.
            trackHomePage();
        }
    }

    /**
     * 统一事件上报方法
     */
    private static void trackEvent(final JSONObject properties) {
        // Both the start and home page reports go through this single track call.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    // ==================== 首页上报 ====================
    /**
     * 首页打开上报
     *
     */
    public static void trackHomePage() {

        // This check comes before homePageSent, so an early call neither sends nor uses up the
        // once-only flag.
        if (!appStartSent.get()) {
            pendingHomePage.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // Only the caller that flips the flag from false to true goes on to send; later calls
        // return without sending.
        if (!homePageSent.compareAndSet(false, true)) {
            return;
        }

        JSONObject properties = createEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // The type is always added, even when empty, while the URL below is added only when it
            // is non-empty.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageType);
            // URL不为空时才上报
            if (!TextUtils.isEmpty(homePageUrl)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackEvent(properties);
    }

    /**
     * 重置状态
     */
    public static void reset() {
        // The pending flag, splash state, agreement time and home page values are kept across
        // reset.
        appStartSent.set(false);
        homePageSent.set(false);
        // With the duration back at 0, recordLaunchDuration can measure again from the stored
        // agreement time.
        launchDuration = 0;
    }

    // ==================== 配置设置方法 ====================
    /**
     * 设置首页模式和URL
     *
     * @param homePageType 首页模式
     * @param homePageUrl  首页URL
     */
    public static void setHomePage(String homePageType, String homePageUrl) {
        AppStartTracker.homePageType = homePageType;
        // URL不为空时才保存
        if (!TextUtils.isEmpty(homePageUrl)) {
            // An empty or null URL keeps the previously stored URL instead of clearing it.
            AppStartTracker.homePageUrl = homePageUrl;
        }

    }


    // ==================== 工具方法 ====================
    /**
     * 创建基础事件JSONObject
     */
    public static JSONObject createEventJson(int activityStateValue, String activityState) {
        JSONObject properties = new JSONObject();

        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

            // With no record, or with a count of 0 or below, the value stays 1; a stored count of
            // 3 gives 3.
            int dailyLiveCount = 1; // 今日启动次数，无有效值时为1
            AppStartStats dataReportRecord = ConfigHolder.instance.getStartStats();
            if (dataReportRecord != null) {
                if (dataReportRecord.userTodayStartCount > 0) {
                    dailyLiveCount = dataReportRecord.userTodayStartCount;
                }
            }

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyLiveCount);

        } catch (Exception e) {
            // The exception is printed and swallowed, so callers always get an object, though it
            // may be only partly filled.
            e.printStackTrace();
        }

        return properties;
    }

    /**
     * 计算启动时长
     */
    public static void recordLaunchDuration() {
        // 启动时长：从同意隐私政策到调用时的时间
        if (launchDuration == 0 && agreePrivacyTime > 0) {

            // Both ends use System.currentTimeMillis, so the stored agreement time must come from
            // the same clock for the difference to be meaningful.
            long duration = System.currentTimeMillis() - agreePrivacyTime;
            launchDuration = duration;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration;

        }
    }

    /**
     * 记录隐私同意时间
     */
    public static void setAgreePrivacyTime(long agreePrivacyTimeMillis) {
        agreePrivacyTime = agreePrivacyTimeMillis;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + agreePrivacyTimeMillis;
    }

    /**
     * 设置开屏广告是否通过标志
     */
    public static void setSplashAdPassState(String splashAdPassState) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        AppStartTracker.splashAdPassState = splashAdPassState;
    }
}
