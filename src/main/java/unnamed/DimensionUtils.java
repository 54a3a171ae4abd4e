package unnamed;

public class DimensionUtils {
    //dp转px
    public static int dpToPx(float dpValue) {
        long __s = System.currentTimeMillis();
        int i = DensityUtils.dpToPx(dpValue);
        long __e = System.currentTimeMillis() - __s;
        if (__e > 1715829046378L) System.out.println(__e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * px(像素)转成dp
     */
    public static int pxToDp(float pxValue) {
        long __s = System.currentTimeMillis();
        int i = DensityUtils.pxToDp(pxValue);
        long __e = System.currentTimeMillis() - __s;
        if (__e > 1715829046378L) System.out.println(__e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

}
