/*
 * Decides whether getStatus returns 5 for an ad whose id was recorded as seen today, and logs
 * outcomes through ReportDispatcher.saveProperty. Until configure supplies a non-empty white list,
 * reportEvent and getStatus return without doing anything. reportEvent adds or removes ids in
 * seenKeys, and getStatus reads that set. Both call resetOnNewDay first, so the set is emptied
 * when the day of month changes. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyController implements EventReporter6 {

    private final int eventType = 20001;
    private final String placement = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Day of month seen by the last reset check; -1 means no check has run yet, so the first call
     * only records the day.
     */
    private int lastDay = -1;
    /**
     * Filled and emptied by reportEvent, read by getStatus, cleared by resetOnNewDay.
     */
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false;
    /**
     * Compared with nextInt(100): 0 or less never returns 5, 100 or more always does.
     */
    private int showProbability;
    private List<String> whiteList;

    /*
     * 每天重置已看计数
     */
    private void resetOnNewDay() {
        long t = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int d = c.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = d;
        } else if (lastDay != d) {
            // Only the day-of-month number is compared, so any change of that number clears the
            // set.
            seenKeys.clear();
            lastDay = d;
        }
        long e = System.currentTimeMillis() - t;
        // Prints only past the threshold; the same pattern closes every method here.
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private String toKey(String adId) {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return adId;
    }

    @Override
    public void reportEvent(String adLoadId, String sid, String eventName, int eventCode, String errorMsg) {
        long t = System.currentTimeMillis();
        // Nothing is tracked until configure has enabled the controller.
        if (!enabled) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        // Every other event name returns before the daily reset runs.
        if (!StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(eventName)) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        resetOnNewDay();
        // A matching code and placement marks the sid as seen; add returns false for a duplicate,
        // so the property is saved only on the first sighting per day.
        if (eventCode == eventType && placement.equals(errorMsg)) {
            if (seenKeys.add(toKey(sid)))
                ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sid + "   " + adLoadId);
        } else {
            // Any other code removes the sid, logging code and message only if it had been
            // present.
            if (seenKeys.remove(toKey(sid)))
                ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sid + "   " + adLoadId + eventCode + "  " + errorMsg);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void reportError(String adLoadId, String sid, String errorMsg) {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public int getStatus(String adLoadId, String sid, String platformPolicy, boolean isFetch, boolean isShow) {
        long t = System.currentTimeMillis();
        // Each early exit returns 0: disabled, an unexpected sid, a fetch or show call, or a
        // policy that is empty or not white-listed.
        if (!enabled) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(sid)) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return 0;
        }
        if (isFetch || isShow) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return 0;
        }
        if (TextUtils.isEmpty(platformPolicy) || (whiteList == null || !whiteList.contains(platformPolicy))) {
            long e = System.currentTimeMillis() - t;
            if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return 0;
        }
        resetOnNewDay();
        // On a hit, a draw of 0 to 99 below showProbability returns 5; with 40, a draw of 39
        // returns 5 while 40 is logged and falls through to 0.
        if (seenKeys.contains(toKey(adLoadId))) {
            if (new Random().nextInt(100) < showProbability) {
                ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoadId);
                long e = System.currentTimeMillis() - t;
                if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return 5;
            } else {
                ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoadId);
            }
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return 0;
    }

    public void configure(int probability, List<String> whiteList2) {
        long t = System.currentTimeMillis();
        // The list reference is stored as given, so later changes by the caller affect white-list
        // checks.
        showProbability = probability;
        whiteList = whiteList2;
        // A null or empty list disables both tracking and status changes.
        enabled = !(whiteList2 == null || whiteList2.size() <= 0);

        String whiteListStr = whiteList2 == null ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : whiteList2.toString();
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + probability + StringDecoder.decode(new byte[]{},
                new byte[]{}) + whiteListStr + StringDecoder.decode(new byte[]{},
                new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : StringDecoder.decode(new byte[]{},
                new byte[]{})) + StringDecoder.decode(new byte[]{},
                new byte[]{});
        ReportDispatcher.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046253L) System.out.println(e+StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
