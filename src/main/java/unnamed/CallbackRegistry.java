/*
 * Holds one process-wide Callback2 in a static field that callers set, read, test and clear; each
 * setCallback replaces any earlier callback.
 */
package unnamed;

public class CallbackRegistry {
    private static Callback2 callback;

    /**
     * True only while a callback is set; clearCallback or setCallback(null) makes it false.
     */
    public static boolean hasCallback() {
        return getCallback() != null;
    }

    public static void setCallback(Callback2 callback2) {
        callback = callback2;
    }

    public static Callback2 getCallback() {
        return callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    public interface Callback2 {
        void onStart(DownloadTask3 task);

        void onStop(DownloadTask3 task);

        void onCreate(DownloadTask3 task);

        void onDestroy(DownloadTask3 task);

        void onResult(int resultCode, boolean isISuccess, AbstractAdListener mIListener);
    }
}
