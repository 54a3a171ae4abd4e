/*
 * Calls ReportDispatcher.getInstance() on every call rather than caching it. Each forward is
 * wrapped in a timer that prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import java.util.List;

/**
 * 统计门面
 * 统一入口，委托给 ReportDispatcher
 */
public class StatsFacade {

    /**
     * Returns exactly what dispatchFirstResult returns. The three strings and two flags pass
     * through in the same order.
     */
    public static int recordEvent(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis();
        int result = ReportDispatcher.getInstance().dispatchFirstResult(first, second, third, firstFlag, secondFlag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Forwards to notifyAction with no result, so a caller cannot tell whether the event was
     * handled.
     */
    public static void sendEvent(String first, String second, String third) {
        long startTime = System.currentTimeMillis();
        ReportDispatcher.getInstance().notifyAction(first, second, third);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes code and message after the three strings to notifyPopup, unchanged.
     */
    public static void logWithCode(String first, String second, String third, int code, String message) {
        long startTime = System.currentTimeMillis();
        ReportDispatcher.getInstance().notifyPopup(first, second, third, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Hands the three ints and the list straight to notifyListeners. A null or empty list is not
     * checked here.
     */
    public static void reportBatch(int first, int second, int third, List<String> items) {
        long startTime = System.currentTimeMillis();
        ReportDispatcher.getInstance().notifyListeners(first, second, third, items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
