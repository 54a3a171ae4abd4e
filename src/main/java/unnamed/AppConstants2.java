/*
 * Holds app-wide constants: a debug switch, three strings decoded from byte arrays when the class
 * initializes, and a fixed server port number.
 */
package unnamed;

public final class AppConstants2 {
    public static final boolean DEBUG_MODE = false; //是否是debug模式

    public static final String ENDPOINT_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ENDPOINT_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLIENT_SECRET = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final int SERVER_PORT = 30001;
}
