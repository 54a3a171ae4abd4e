/*
 * Installs a process-wide uncaught exception handler that asks ProcessPhoenix to restart the
 * application and then passes the crash on to the previous default handler.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

/**
 * 捕获全局异常处理类
 */

public class CrashHandler2 {

    /**
     * Read once, when this object is created, so it is the handler that was current at that
     * moment.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    private Thread.UncaughtExceptionHandler crashHandler = (t, e) -> {
        handleUncaught(t, e);
    };

    private void handleUncaught(Thread t, Throwable e) {
        ProcessPhoenix.restart(AppUtils2.getApplication());
        defaultHandler.uncaughtException(t, e);
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

}
