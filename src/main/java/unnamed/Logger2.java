package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 日志工具类
 */
public final class Logger2 {

    private static volatile boolean loggable     = true;
    private static volatile boolean debugEnabled = false;
    private static final    String  messageFormat = "";

    private Logger2() {
        // Disable instantiation.
    }

    /**
     * 设置是否开启日志
     *
     * @param enable
     */
    public static void setLoggable(boolean enable) {
        loggable = enable;
    }

    private static void print(int priority, Throwable throwable, String message,
                              Object... args) {
        if (!loggable) {
            return;
        }
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (throwable != null) {
            if (message == null) {
                message = throwable.getMessage();
            }
            message = String.format(messageFormat, message, Log.getStackTraceString(throwable));
        }
        Log.println(priority, ImageLoader.TAG, message);
    }

    /**
     * 输出Info日志.
     *
     * @param message Message
     * @param args    Format args
     */
    public static void info(String message, Object... args) {
        print(Log.INFO, null, message, args);
    }

    /**
     * 输出warning日志.
     *
     * @param message Message
     * @param args    Format args
     */
    public static void warn(String message, Object... args) {
        print(Log.WARN, null, message, args);
    }

    /**
     * 禁用日志.
     */
    @Deprecated
    public static void disableLogging() {
        setLoggable(false);
    }

    /**
     * 输出throwable.
     *
     * @param throwable Throwable to log
     */
    public static void logThrowable(Throwable throwable) {
        print(Log.ERROR, throwable, null);
    }

    /**
     * 输出debug日志.
     *
     * @param message Message
     * @param args    Format args
     */
    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            print(Log.DEBUG, null, message, args);
        }
    }

    /**
     * 开启日志.
     */
    @Deprecated
    public static void enableLogging() {
        setLoggable(true);
    }

    /**
     * 输出error日志.
     *
     * @param message Message
     * @param args    Format args
     */
    public static void error(String message, Object... args) {
        print(Log.ERROR, null, message, args);
    }

    /**
     * 输出带信息的throwable.
     *
     * @param throwable Throwable to log
     * @param message   Message to log
     * @param args      Format args for message
     */
    public static void logThrowableMessage(Throwable throwable, String message, Object... args) {
        print(Log.ERROR, throwable, message, args);
    }

    public static void setDebugEnabled(boolean debugEnabled0) {
        debugEnabled = debugEnabled0;
    }
}
