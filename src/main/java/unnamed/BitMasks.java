package unnamed;

/** Bit helpers of WrappedRandom. */
public final class BitMasks {

    private BitMasks() {
    }

    /** The bitCount highest bits of value, as a non-negative int (0 when bitCount is 0). */
    public static int keepHighBits(int value, int bitCount) {
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
