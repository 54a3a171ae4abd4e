/*
 * Forwards each call of the ad cache interface to the TimedCacheManager singleton. Each call is
 * timed with the wall clock, and the elapsed milliseconds are printed only when they exceed a
 * fixed threshold.
 */
package unnamed;

public class TimedAdServiceImpl extends AppContextHolder implements AdCacheRequester {

    @Override
    public boolean isReady() {
        long sb = System.currentTimeMillis();
        boolean result = TimedCacheManager.getInstance().hasCachedValue();

        long delta = System.currentTimeMillis() - sb;
        // The same constant threshold appears in all five methods; below it, nothing is printed.
        if (delta > 1715829046428L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }

    @Override
    public long getCacheTimestamp() {
        long sb = System.currentTimeMillis();
        // Returns the manager's remaining-time value unchanged.
        long result = TimedCacheManager.getInstance().getRemainingTime();

        long delta = System.currentTimeMillis() - sb;
        if (delta > 1715829046428L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }

    @Override
    public void requestAd(String position, ResultCallback callback) {
        long sb = System.currentTimeMillis();
        TimedCacheManager.getInstance().fetchData(position, callback);

        long delta = System.currentTimeMillis() - sb;
        if (delta > 1715829046428L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void requestAdForPosition(String positionId, String position, ResultCallback callback) {
        long sb = System.currentTimeMillis();
        // Passes both ids and the callback on, so results reach the caller only through the
        // callback.
        TimedCacheManager.getInstance().loadAndReport(positionId, position, callback);

        long delta = System.currentTimeMillis() - sb;
        if (delta > 1715829046428L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getPositionId() {
        long sb = System.currentTimeMillis();
        // Returns the manager's cached value as the position id.
        String result = TimedCacheManager.getInstance().getCachedValue();

        long delta = System.currentTimeMillis() - sb;
        if (delta > 1715829046428L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
}
