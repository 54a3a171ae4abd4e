/*
 * Compares two doubles so that the larger one ranks first, and it never returns 0; an elapsed-time
 * check wraps the result.
 */
package unnamed;

/**
 * 比较两个双精度值：first 大于 second 时返回 -1，否则返回 1（相等时也返回 1）
 */
public class DoubleComparator {

    public int compare2(double first, double second) {
        long startedAt = System.currentTimeMillis();
        int result = 1;
        // Neither == nor > holds when either value is NaN, so compare2(NaN, 1.0) falls through and
        // returns 1; -0.0 == 0.0 is true, so that pair returns 1 at this branch.
        if (first == second) {
            long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046117L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        if (first > second) {
            result = -1;
        }
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829046117L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
