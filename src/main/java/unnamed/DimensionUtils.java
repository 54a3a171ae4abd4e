/*
 * Converts sizes between dp and pixels by delegating to DensityUtils; each method returns
 * DensityUtils' int result unchanged.
 */
package unnamed;

public class DimensionUtils {
    //dp转px
    public static int dpToPx(float dpValue) {
        long start = System.currentTimeMillis();
        // The conversion rule, including any rounding, belongs to DensityUtils; this wrapper only
        // passes the value through.
        int i = DensityUtils.dpToPx(dpValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046378L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * px(像素)转成dp
     */
    public static int pxToDp(float pxValue) {
        long start = System.currentTimeMillis();
        int i = DensityUtils.pxToDp(pxValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046378L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

}
