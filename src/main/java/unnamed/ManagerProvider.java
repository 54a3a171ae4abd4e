/*
 * Fetches the DebugManager instance for a context, calls clearModels on it and returns that
 * result, timing the call against a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {

    public static DebugManager getManager(Context context) {
        long startTime = System.currentTimeMillis();
        DebugManager manager = DebugManager.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829047211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

}
