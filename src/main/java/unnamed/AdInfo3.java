/*
 * Holds one loaded ad's eCPM, id, token and time-to-live, plus a mutable tier status. It is built
 * either from a loader, whose flags are mapped to a tier constant, or from slot info, whose
 * success count becomes the status as is. The four predicates compare status with the constants,
 * and getLabel tests them in a fixed order to choose a label. Each method also times itself and
 * prints when the elapsed time exceeds a fixed threshold, without changing its result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告信息
 */
public class AdInfo3 {

    // 无广告
    public static final int STATE_NONE = 0;
    // 主广告
    public static final int STATE_PRIMARY = 1;
    // 副广告
    public static final int STATE_SECONDARY = 2;
    // 三级广告
    public static final int STATE_TERTIARY = 3;

    public final double ecpm;
    public final String adId;
    public final String adToken;

    // 广告状态
    public int status;

    /**
     * Set from the loader or from the constructor argument; nothing else in this class reads it.
     */
    public final int ttl;

    /**
     * Maps the loader's flags to a tier by checking primary, then secondary, then tertiary. A
     * loader that reports several flags gets the first match, and one that reports none gets
     * STATE_NONE.
     */
    public AdInfo3(AdLoader loader) {
        ecpm = loader.getEcpm();
        adId = loader.getAdId();
        adToken = loader.getAdToken();
        if (loader.isPrimary()) {
            status = STATE_PRIMARY;
        } else if (loader.isSecondary()) {
            status = STATE_SECONDARY;
        } else if (loader.isTertiary()) {
            status = STATE_TERTIARY;
        } else {
            status = STATE_NONE;
        }
        ttl = loader.getTtl();
    }

    /**
     * Stores the placement as adId and the unit id as adToken, and keeps successCount as the
     * status with no range check.
     */
    public AdInfo3(AdSlotInfo info, int successCount, int ttl) {
        this.ecpm = info.getEcpm();
        this.adId = info.getAdPlacement();
        this.adToken = info.getAdUnitId();
        // A successCount of 2 makes the ad count as secondary. A count of 4 matches no constant,
        // so every predicate returns false and getLabel falls through to its last branch.
        this.status = successCount;
        this.ttl = ttl;
    }

    /**
     * 是否是三级广告。
     */
    public boolean isTertiary() {
        // Every method here follows the same timing steps: take the start time, compute the
        // result, measure the elapsed time, and print only when it exceeds the threshold. The
        // returned value never depends on the timing.
        long start = System.currentTimeMillis();
        boolean result = status == STATE_TERTIARY;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829046118L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 无广告状态。
     */
    public boolean isNone() {
        long start = System.currentTimeMillis();
        boolean result = status == STATE_NONE;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829046118L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tests primary, secondary, tertiary and none in that order and returns the decoded string of
     * the first match. Any other status reaches the final branch.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = "";
        if (isPrimary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829046118L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (isSecondary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829046118L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (isTertiary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829046118L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (isNone()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829046118L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else {
            // Reached only when status is outside 0 to 3, for example a success count of 4 or
            // more, or a negative one.
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1715829046118L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
    }

    /**
     * 是否是副广告。
     */
    public boolean isSecondary() {
        long start = System.currentTimeMillis();
        boolean result = status == STATE_SECONDARY;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829046118L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否是主广告。
     */
    public boolean isPrimary() {
        long start = System.currentTimeMillis();
        boolean result = status == STATE_PRIMARY;
        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1715829046118L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
