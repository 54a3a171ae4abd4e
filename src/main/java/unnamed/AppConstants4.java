/*
 * Holds fixed application values: a debug flag, a version number and ten strings that are computed
 * once, when the class is loaded, by passing two byte arrays to StringDecoder.decode.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 5_010_545;

    /**
     * Each string is decoded during class initialisation, so any failure in StringDecoder.decode
     * surfaces the first time this class is touched.
     */
    public static final String CONST_STR_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_STR_02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_STR_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_STR_08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STR_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
