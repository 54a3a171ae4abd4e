/*
 * Holds fixed settings: a debug switch, a version code and three strings that StringDecoder
 * produces when the class initializes.
 */
package unnamed;

public final class AppConstants9 {

    public static final boolean DEBUG_ENABLED = false;
    public static final String TOKEN_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SDK_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ENDPOINT_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int VERSION_CODE = 5010326;
}
