/*
 * Static debug-log helpers for the ad SDK, each taking callers' values and writing one or more
 * lines to DebugLog3 at info or error level. Every method first checks AppBootstrap.isFeatureOn()
 * and does nothing further when it is false. When it is true, the method joins StringDecoder
 * output with its arguments and picks the log level from flags or from app state such as channel
 * type, privacy login state and the device ID. The only state shared between calls is the
 * reportedIds set, which logItemOnce creates on first use and which keeps each position name from
 * being logged twice. logAdRequest also schedules two delayed checks on TaskExecutor5 that log an
 * error later if a condition is still unmet.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Debug log output for the ad SDK state; every method does nothing unless the feature switch is on.
 */
public class AdLogReporter {

    /** Position names already logged by {@link #logItemOnce}. */
    public static HashSet<String> reportedIds;

    /**
     * Logs an event code and its extra text at info level, adding a suffix for two specific codes
     * and nothing for any other code.
     */
    public static void reportEventCode(int code, String extra) {
        long startTime = System.currentTimeMillis();
        // Checked before any string is built, so with the switch off nothing is decoded or logged.
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String dynamicStr = "";
        // Code 183002 gets a three-part suffix whose middle part depends on whether the app
        // config's channel type equals 1; code 183004 gets one fixed suffix; any other code keeps
        // the empty suffix, so for example code 183003 logs only the code and extra.
        if (code == 183002) {
            dynamicStr = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AppBootstrap.getAppConfig().getChannelType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString();
        } else if (code == 183004) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The message is prefix, code, separator, caller's extra, then the code-specific suffix,
        // so the suffix always comes after the caller's text.
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + dynamicStr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a status code and message, choosing the level from the two flags; the flags matter only
     * when forceError is false.
     */
    public static void reportStatus(int statusCode, String message, boolean forceError, boolean isOkLike) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String dynamicStr = "";
        // Codes 5, 6, 7, 10, 10029 and 10030 each add their own suffix right after the code; any
        // other code adds nothing between the code and the message.
        if (5 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == statusCode) {
            dynamicStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // forceError takes precedence over isOkLike: (5, "m", true, true) is logged as an error.
        // Only forceError false with isOkLike true gives an info line, and both false also gives
        // an error.
        if (forceError) {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + dynamicStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isOkLike) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + dynamicStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + dynamicStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines, one for the extra text and one for the ad item;
     * either may be skipped, and if both are skipped nothing is logged.
     */
    public static void logAdDetail(AdItemInfo adItem, String extra) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a null extra is skipped rather
        // than logged as the text "null".
        if (!TextUtils.isEmpty(extra)) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        }
        // Logs the item's key, source, level and title fields in that order; a null item is
        // skipped without error.
        if (adItem != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.title);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the device ID check matched; the stored value is included only in the
     * matching case.
     */
    public static void logDeviceId(boolean isSame) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When isSame is true, the current value from AppBootstrap's property store is logged at
        // info; when false, a fixed error line is logged with no value attached.
        if (isSame) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getPropertyStore().getValue());
        } else {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the switch state at error level only in one combination; every other combination
     * produces an info line.
     */
    public static void logSwitchState(boolean isOn) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The error line needs both isOn false and the privacy manager reporting not logged
            // out; with isOn false but logged out, or with isOn true, the info line is written
            // instead.
            if (!isOn && !PrivacyPolicyManager.getInstance().isLoggedOut()) {
                DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps the caller's text in the same prefix and suffix at either level, so the pass flag
     * changes only the level and the decoded pieces, not the shape.
     */
    public static void logMessage(String wrongTips2, boolean pass) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // pass true gives an info line; false gives an error line.
        if (pass) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + wrongTips2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + wrongTips2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the ad item text and, when it is available, the loader's statistics description, all in
     * a single info line.
     */
    public static void logLoaderState(String adItemInfo, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both the loader and its statistics must be non-null before getDescription is called; if
        // either is null the line ends after the item text.
        if (adLoader != null && adLoader.getStatistics() != null) {
            message = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatistics().getDescription();
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the ad item text, followed by the source's index and label when a source value is
     * given.
     */
    public static void logAdSource(String adItemInfo, IndexedValue scriptInfo) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null scriptInfo leaves only the item text in the message; otherwise the index and
        // label are appended with separators between them.
        if (scriptInfo != null) {
            message = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptInfo.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptInfo.getLabel();
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the caller's text between a fixed prefix and suffix as a single info line.
     */
    public static void logMarker(String text) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one info line from the tag, the cached strategy ID for that tag if any, and the
     * config text, then adds at most one suffix chosen by substring checks on the config.
     */
    public static void logPositionConfig(String tag, String config) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        // AdPositionCache may return null for an unknown tag; the strategy ID is then left out of
        // the message, but the config text is still appended.
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(tag);
        if (positionConfigBean != null) {
            message = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getStgId();
        }
        String fullMessage = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + config;
        // config must be non-null because contains is called on it directly. The checks run in
        // order: a match on this first marker wins; otherwise, a match on any of the next three
        // markers leads to the final else branch; otherwise the nested checks below run, so at
        // most one suffix is ever added.
        if (config.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fullMessage = fullMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!config.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !config.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !config.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Reached only when none of the first four markers matched; a match on either of these
            // two markers gives the suffix in the else branch below.
            if (!config.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !config.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only when neither of the two markers above matched is this last marker tested;
                // if it is also absent, the message gets no suffix.
                if (config.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fullMessage = fullMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Suffix for a config that has neither the first marker nor any of the next three,
                // but has one of the two markers tested just above.
                fullMessage = fullMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Suffix for a config that has any of the three markers in the else-if condition,
            // provided the first marker was absent.
            fullMessage = fullMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), fullMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad slot's position name and label once per distinct name for the life of the
     * process; later calls with the same name return without logging.
     */
    public static void logItemOnce(BaseAdSlot baseAdSlot) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created on first use with the switch on, so calls made while the switch is
        // off never create it.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        if (baseAdSlot != null) {
            // HashSet.contains accepts null, so a slot whose position name is null is also
            // deduplicated after its first call.
            if (reportedIds.contains(baseAdSlot.getPositionName())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046384L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The name is recorded before the label is looked up and logged, so the slot counts as
            // reported from this point. Nothing in this class removes entries, so the set grows by
            // one per distinct name.
            reportedIds.add(baseAdSlot.getPositionName());
            // The label comes from AdInfoResolver when it knows the position name; otherwise the
            // slot's own getAdInfo value is logged in its place.
            AdInfoResolver.Info title = AdInfoResolver.resolve(baseAdSlot.getPositionName());
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAdSlot.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (title != null ? title.getLabel() : baseAdSlot.getAdInfo()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a single fixed info line when the switch is on.
     */
    public static void logStartup() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the caller's string between a fixed prefix and suffix as a single info line.
     */
    public static void logTagged(String str) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a summary of the ad config, then schedules two delayed checks that log errors if
     * conditions are still unmet when they run.
     */
    public static void logAdRequest(AdConfig adData) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config returns before anything is logged or scheduled, so the delayed checks
        // below run only for a non-null config.
        if (adData == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046384L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The summary has a part chosen by whether the channel type equals 1 and a part chosen by
        // the debug flag.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + (adData.getChannelType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + (adData.isDebug() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only channel type 1 with debug off is logged at info. Any other combination, for example
        // channel type 2 with debug off or channel type 1 with debug on, is logged as an error
        // with an extra suffix.
        if (adData.getChannelType() == 1 && !adData.isDebug()) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } else {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String channelId = AppBootstrap.getChannelId();
        // The line holds the app ID and the channel ID from AppBootstrap; an extra suffix is
        // appended only when the channel ID differs from the decoded reference string.
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId + ((StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // The enable-defaults flag selects which of two decoded words ends this line.
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adData.isEnableDefaults() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The property value stored for the application is compared with the Android ID read from
        // DeviceInfo; on a mismatch both values go into an error line, and on a match the value
        // alone goes into an info line.
        String propertyValue = AppBootstrap.getPropertyValue(AppBootstrap.getApplication());
        String androidId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
        if (!propertyValue.equals(androidId)) {
            DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + propertyValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + propertyValue);
        }
        // The read check runs when the task executes after the 5000 delay, not at scheduling time,
        // and the lambda does not test the feature switch again. Once scheduled, it logs its error
        // whenever item 0 is still unread at that point.
        TaskExecutor5.execute(() -> {
            long taskStart = System.currentTimeMillis();
            if (!StandardDialogManager.isItemRead(0)) {
                DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715829046384L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // Same pattern with a 60000 delay: the error is logged only if the preload manager reports
        // that preloading has not started when the task runs.
        TaskExecutor5.execute(() -> {
            long taskStart = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isPreloadStarted()) {
                DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715829046384L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
