/*
 * Holds shared constants: a version number, a false debug flag, and three texts produced by
 * StringDecoder.decode at class initialization.
 */
package unnamed;

public final class Constants {

    public static final int VERSION = 30001;

    public static final boolean DEBUG = false;

    public static final String TEXT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

}
