/*
 * Holds constants shared across the package: a fixed request code, a debug flag set to false, and
 * three key strings computed by StringDecoder.decode when the class is initialized.
 */
package unnamed;

public final class AppConstants7 {
    public static final int requestCode = 30002;
    public static final boolean debugEnabled = false;

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
