/*
 * Builds small JSON events from a name and a value, or a name and a flag, and hands each to
 * AppBootstrap.submitEvent under a decoded event name. logState writes a debug line through
 * DebugLog3 and then delegates to logFlag, and logTimed delegates to logTiming. All methods are
 * static and share no state. Each one measures its own wall-clock time and prints it only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    
    public static void logTiming(String name, long valueMs) {
        long start = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            // Keys are decoded strings. If put throws, the trace is printed and the event is still
            // submitted with whatever entries were added before the failure.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueMs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise nothing is output.
        if (elapsed > 1715829046463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logState(boolean flag, int code, long valueMs) {
        long start = System.currentTimeMillis();
        // All three arguments go into the debug text, but only the flag is forwarded to logFlag,
        // so the submitted event carries the flag alone.
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueMs);
        logFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeMode(int code) {
        long start = System.currentTimeMillis();
        // Only code 1 selects the first label; every other value, including 0 and negatives,
        // selects the second.
        String result = code == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void logFlag(String name, boolean flag) {
        long start = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logTimed(boolean success, long durationMs, int revision) {
        long start = System.currentTimeMillis();
        // Only durationMs reaches the event, under a fixed decoded name; success and revision go
        // into no event.
        logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
