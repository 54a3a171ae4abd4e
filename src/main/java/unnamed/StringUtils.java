/*
 * Returns the given string, or an empty string when it is null; non-null input passes through
 * unchanged.
 */
package unnamed;

public class StringUtils {

    public static String nullToEmpty(String aString) {
        long sub = System.currentTimeMillis();
        if (aString == null) {
            aString = "";
        }
        long elapsed = System.currentTimeMillis() - sub;
        if (elapsed > 1715829046709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }
}
