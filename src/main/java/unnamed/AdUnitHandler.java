/*
 * BaseAdSlot that only carries an ad unit id: getPositionKey returns it, checkAvailable and
 * isBlocked report false, and doLoad loads nothing. Every method times its own body and prints the
 * elapsed milliseconds if they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class AdUnitHandler extends BaseAdSlot {

    private String adUnitId;

    public AdUnitHandler(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * maxCount is not read; the result is false for any input.
     */
    @Override
    public boolean checkAvailable(int maxCount) {
        long mLastMonitorTime = System.currentTimeMillis();

        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046324L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return false;
    }

    /**
     * Returns without loading, calling back or changing any state.
     */
    @Override
    public void doLoad(Context context, AdConfig slot) {
        long mLastMonitorTime = System.currentTimeMillis();
        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046324L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
    }

    @Override
    public String getPositionKey() {
        // The id is returned as given to the constructor, null included.
        long mLastMonitorTime = System.currentTimeMillis();

        String result = adUnitId;

        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046324L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
        return result;
    }

    /**
     * interval is not read; the result is false for any input.
     */
    @Override
    public boolean isBlocked(int interval) {
        long mLastMonitorTime = System.currentTimeMillis();
        long mCostTime = System.currentTimeMillis() - mLastMonitorTime;

        if (mCostTime > 1715829046324L) {
            System.out.println(mCostTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));

        }
        return false;
    }
}
