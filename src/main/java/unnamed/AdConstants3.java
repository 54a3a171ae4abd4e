/*
 * Holds two fixed values, a disabled debug flag and a version code, plus three key strings that
 * StringDecoder produces once when the class is initialized.
 */
package unnamed;

/**
 * 存放参数的
 */
public final class AdConstants3 {

    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 30042;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
