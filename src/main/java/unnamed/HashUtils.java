package unnamed;

import java.util.Locale;

/** The download engine's string helpers: MD5 hex of a string, and formatting in a fixed locale. */
public final class HashUtils {

    private HashUtils() {
    }

    public static String digest(String text) {
        return Md5Utils.md5(text).toLowerCase(Locale.ROOT);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
