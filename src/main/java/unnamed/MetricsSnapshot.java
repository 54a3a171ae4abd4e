/*
 * Immutable holder of a count, a ratio and a duration in milliseconds. The constructor sets the
 * values once and the getters read them back, each getter also timing itself.
 */
package unnamed;

public class MetricsSnapshot {

    private final double ratio;
    private final int count;
    private final long durationMillis;

    /**
     * The constructor takes count, then ratio, then duration, which differs from the order the
     * fields are declared in.
     */
    public MetricsSnapshot(int count, double ratio, long durationMillis) {
        this.count = count;
        this.ratio = ratio;
        this.durationMillis = durationMillis;
    }

    public double getRatio() {
        long startMillis = System.currentTimeMillis();
        double result = ratio;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // The elapsed time is printed only when it is above this fixed threshold.
        if (elapsedMillis > 1715829046357L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int result = count;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // The same threshold check as in getRatio.
        if (elapsedMillis > 1715829046357L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getDurationMillis() {
        long startMillis = System.currentTimeMillis();
        long result = durationMillis;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // The same threshold check as in getRatio.
        if (elapsedMillis > 1715829046357L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
