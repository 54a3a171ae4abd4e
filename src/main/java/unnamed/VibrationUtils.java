/*
 * Static helpers that get the system Vibrator from a Context and start vibrating, either with an
 * on/off pattern or for one fixed length of time.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationUtils {

    /**
     * Android's vibrate takes -1 to play the pattern once. When repeat is true, repeatIndex is the
     * pattern index where looping restarts, and the loop continues until the vibration is
     * cancelled.
     */
    public static void vibratePattern(final Context context, long[] pattern, boolean repeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !repeat ? -1 : repeatIndex);
    }

    /**
     * Vibrates once, continuously, for the given number of milliseconds.
     */
    public static void vibrate2(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
