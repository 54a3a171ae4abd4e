/*
 * Fixed application settings held as static constants: a version code, a debug flag, and three
 * strings that StringDecoder produces when the class is initialized.
 */
package unnamed;

public final class AppConstants3 {
    public static final String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 30042;
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;
}
