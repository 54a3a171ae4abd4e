/*
 * Static helpers whose bodies run only the elapsed-time check.
 */
package unnamed;

import android.content.Context;

public class TimingUtil {

    /**
     * context and message are never read; the call does nothing beyond the timing check.
     */
    public static void reportElapsed(Context context, String message) {
        long startedAt = System.currentTimeMillis();
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829047216L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns an empty string for any context, null included, since context is never read.
     */
    public static String elapsedLabel(Context context) {
        long startedAt = System.currentTimeMillis();
        long millis = System.currentTimeMillis() - startedAt; if (millis > 1715829047216L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }


}
