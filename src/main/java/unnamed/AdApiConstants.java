/*
 * Holds compile-time SDK settings: a version code, a debug switch set to false, and base URL, app
 * key and app secret strings resolved at class load.
 */
package unnamed;

public final class AdApiConstants {
    public static final int SDK_VERSION_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
    public static final String BASE_URL = StringDecoder.decode(new byte[]{ }, new byte[]{  });
    public static final String APP_KEY = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{  }, new byte[]{  });
}
