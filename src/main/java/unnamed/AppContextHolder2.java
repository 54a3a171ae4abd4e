/*
 * Keeps the process-wide Application in a static field so code without a Context can obtain one.
 * setApplication must run before getContext, which otherwise throws. Each method also prints its
 * elapsed time when that exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 全局应用上下文持有类
 */
public class AppContextHolder2 {

    /**
     * Null until setApplication runs, and replaced by each later call.
     */
    private static Application application;

    /**
     * 设置 Application
     */
    public static void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        application = app;
        // Storage directory paths are refreshed from the new app on every call, after the field is
        // set.
        StoragePaths.StorageDirs.updatePaths(app);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046674L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 Application 级别的 Context（不会泄漏 Activity）
     */
    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        // A call before setApplication fails fast with an IllegalStateException instead of
        // returning null.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046674L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Returns the application-level context rather than the Application object itself.
        Context context = application.getApplicationContext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046674L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
