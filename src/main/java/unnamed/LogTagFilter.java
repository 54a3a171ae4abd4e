/*
 * Decides whether a log tag string may be logged by matching it against a set of enabled
 * LogConfigE entries. A static set of all known entries is built once, and the single shared
 * instance starts with every entry enabled. enableAllExcept rebuilds the enabled set from that
 * full set minus the given entries, and isLoggable then matches tags by substring.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * @Title: LogTagFilter
 */
public class LogTagFilter {
    /**
     * Per-instance working set; it always starts from allTags and only shrinks through
     * enableAllExcept.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();
    /**
     * Fixed list of every entry that can be enabled; an entry missing here can never make a tag
     * loggable.
     */
    private static final Set<LogConfigE> allTags = new HashSet<>();

    static {
        allTags.add(LogConfigE.USER_TAG);
        allTags.add(LogConfigE.AD_LOAD);
        allTags.add(LogConfigE.AUTO_AD_LOAD);
        allTags.add(LogConfigE.HIGH_ECPM);
        allTags.add(LogConfigE.AD_SOURCE);
        allTags.add(LogConfigE.AD_STATIST_LOG);
        allTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        allTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        allTags.add(LogConfigE.NET_REQUEST);
        allTags.add(LogConfigE.INNER_SENSORS_DATA);

        allTags.add(LogConfigE.WIND_CONTROL);
        allTags.add(LogConfigE.BEHAVIOR);
        allTags.add(LogConfigE.PUSH);
        allTags.add(LogConfigE.AD_LOADER_INTERCEPT);

        allTags.add(LogConfigE.AD_CACHE_NOTIFY);
        allTags.add(LogConfigE.AD_CACHE_POOL);

    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, which the JVM class
     * initialization runs once even under concurrent first calls.
     */
    public static class Holder {

        private static final LogTagFilter INSTANCE = new LogTagFilter();

        private Holder() {
        }

        public static LogTagFilter getInstance() {
            long time = System.currentTimeMillis();
            LogTagFilter v = INSTANCE;
            long currentTimeMillis = System.currentTimeMillis() - time;
            if (currentTimeMillis > 1715829046687L)
            {
                System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }
    /**
     * Delegates to Holder, so both getInstance methods return the same object.
     */
    public static LogTagFilter getInstance() {
        long time = System.currentTimeMillis();
        LogTagFilter instance = Holder.getInstance();
        long currentTimeMillis = System.currentTimeMillis() - time;
        if (currentTimeMillis > 1715829046688L)
        {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Each call starts again from the full set, so calls don't accumulate: a second call
     * re-enables whatever the first one disabled. A null array leaves everything enabled, and
     * duplicate or already absent entries are ignored by remove.
     */
    public void enableAllExcept(LogConfigE[] disabledTags) {
        long time = System.currentTimeMillis();
        enabledTags.clear();
        enabledTags.addAll(allTags);
        if (disabledTags != null) {
            for (LogConfigE tag : disabledTags) {
                enabledTags.remove(tag);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - time;
        if (currentTimeMillis > 1715829046688L)
        {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A tag passes if it contains the value of any enabled entry as a substring. For example, if
     * an enabled entry's value is "net", the tag "my_net_call" passes. A null tag, or an empty
     * enabled set, gives false.
     */
    public boolean isLoggable(String tag) {
        long time = System.currentTimeMillis();
        if (tag == null) {
            long currentTimeMillis = System.currentTimeMillis() - time;
            if (currentTimeMillis > 1715829046688L)
            {
                System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE enabledTag : enabledTags) {
            if (tag.contains(enabledTag.getValue())) {
                long currentTimeMillis = System.currentTimeMillis() - time;
                if (currentTimeMillis > 1715829046688L)
                {
                    System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - time;
        if (currentTimeMillis > 1715829046688L)
        {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Private so instances come only from Holder; every entry is enabled until enableAllExcept is
     * called.
     */
    private LogTagFilter() {
        enabledTags.addAll(allTags);
    }

}
