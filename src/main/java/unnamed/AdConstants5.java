/*
 * Holds compile-time flags, a version number and three key prefixes that StringDecoder produces
 * once, when the class is initialised.
 */
package unnamed;

public final class AdConstants5 {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1000200;
    public static final String CACHE_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOADER_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLACEMENT_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});


}
