package unnamed;

/**
 * The bidding chain's mode (BiddingAdStrategy): one source alone, an eCPM threshold, plain waterfall or a
 * floor price. No mode is set unless one is chosen; bids below the threshold or floor are then dropped.
 */
public final class ConfigChecker {
    static final int MODE_NONE = 0;
    static final int MODE_SINGLE = 1;
    static final int MODE_ECPM = 2;
    static final int MODE_WATERFALL = 3;
    static final int MODE_FLOOR = 4;

    private static volatile int mode = MODE_NONE;
    private static volatile Double ecpmThreshold;
    private static volatile Double floorPrice;

    private ConfigChecker() {
    }

    static void setMode(int newMode, Double threshold, Double floor) {
        mode = newMode;
        ecpmThreshold = threshold;
        floorPrice = floor;
    }

    public static boolean isSingleMode() {
        return mode == MODE_SINGLE;
    }

    public static boolean isEcpmMode() {
        return mode == MODE_ECPM;
    }

    public static boolean isWaterfallMode() {
        return mode == MODE_WATERFALL;
    }

    public static boolean isFloorMode() {
        return mode == MODE_FLOOR;
    }

    public static Double getEcpmThreshold() {
        return ecpmThreshold;
    }

    public static Double getFloorPrice() {
        return floorPrice;
    }
}
