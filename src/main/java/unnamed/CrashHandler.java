/*
 * Installs itself as the process-wide default uncaught-exception handler and turns a throwable
 * into a crash report file. The report is a shared Properties set holding package, build, storage
 * and memory details, custom parameters and the stack-trace text, written as key=value lines under
 * an external-storage directory. install must run first: it records the previous default handler
 * and the Context that the later steps read. On an uncaught exception, uncaughtException restores
 * the previous handler, then reportException calls handleException, which calls collectDeviceInfo
 * and then saveCrashReport. In SILENT mode the previous handler then runs; in any other mode the
 * process is restarted through ProcessPhoenix.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXTRA_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substrings that saveCrashReport searches for in the stack-trace text; when either marker
     * case matches, handleException skips its notification branch.
     */
    private static final String MARKER_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SCREEN_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public keys and file-name parts; FILE_PREFIX marks reports made while the silent flag is
     * present, which allHavePrefix checks for.
     */
    public static final String KEY_REPORT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_EXTENSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int MAX_REPORT_FILES = 5;

    /**
     * Lazily created by getInstance; the constructor is still public, so other instances can
     * exist.
     */
    private static CrashHandler instance = null;

    /**
     * Static, so every instance shares the last URI passed to setReportUri.
     */
    private static Uri reportUri = null;

    /**
     * The handler that was the default before install ran; uncaughtException hands SILENT crashes
     * back to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Accumulates across reports: handleException puts new values over old keys but never clears
     * the set, so a key set once, such as the silent flag, stays in later reports.
     */
    private Properties reportProperties = new Properties();

    public Map<String, String> customParams = new HashMap<>();

    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Context context;
    private Bundle extras = new Bundle();

    private String reportDirectory = null;

    /**
     * Reset by handleException before each save, then set by saveCrashReport from the stack-trace
     * markers.
     */
    private boolean hasPrimaryMarker = false;

    private boolean hasSecondaryMarker = false;

    /**
     * Builds one line per custom parameter as key, a decoded separator, value and a newline. An
     * empty map gives "", and the line order follows HashMap iteration, so it is not fixed.
     */
    private String formatCustomData() {
        String formattedData = "";

        for (Map.Entry<String, String> entry : customParams.entrySet()) {
            formattedData += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }

        return formattedData;
    }

    /**
     * Multiplies block count by block size in long arithmetic, so a large volume does not overflow
     * int; for example 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
     */
    public static long getTotalInternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    private void recordLog(Context context, String sdFile) {
        FileUtils3.readFileAsText(sdFile);
        FileUtils3.getFileName(sdFile);
    }

    /**
     * Builds the directory path on the first call and caches it. Later changes to the model name
     * from AdConfigHolder2 therefore do not move the directory.
     */
    private String getReportDirectory() {
        if (reportDirectory == null) {
            reportDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String appKey = AdConfigHolder2.getInstance().getConfigLoader().getModelName();
            reportDirectory += appKey + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(reportDirectory);
            // mkdirs runs only when the path is missing, and its result is not checked; a failure
            // shows up later as an exception when saveCrashReport opens the file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return reportDirectory;
    }

    /**
     * Synchronized so that two threads calling at once cannot each create a separate instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Same arithmetic as the total-size method, but counts only blocks available to the app, so
     * the result is at most the total.
     */
    public static long getAvailableInternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Writes the current reportProperties to a new file and returns its path, or null if any step
     * throws. handleException must put the stack-trace key first; without it getProperty returns
     * null and the contains call throws.
     */
    private String saveCrashReport() {
        try {
            AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String isSilentReport = this.reportProperties.getProperty(KEY_SILENT_FLAG);
            // The name is the directory, FILE_PREFIX only when the silent flag is present, a
            // decoded part, the millisecond timestamp and FILE_SUFFIX.
            String reportFileName = this.getReportDirectory() + ((isSilentReport != null) ? FILE_PREFIX : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + timestamp + FILE_SUFFIX;
            // Opened in append mode, so two reports written in the same millisecond go into one
            // file.
            FileOutputStream trace = new FileOutputStream(new File(reportFileName), true);

            AppLogger.logInfoWithObject(LOG_TAG, reportFileName, this);

            String stacktrace = this.reportProperties.getProperty(KEY_STACK_TRACE);

            // The primary flag needs both the primary and the secondary marker in the text; the
            // tertiary marker alone sets the secondary flag. Both flags are never set together.
            if (stacktrace.contains(MARKER_PRIMARY) && stacktrace.contains(MARKER_SECONDARY)) {
                this.hasPrimaryMarker = true;
            } else if (stacktrace.contains(MARKER_TERTIARY)) {
                this.hasSecondaryMarker = true;
            }

            // replaceAll treats the decoded pattern as a regular expression; the rewritten text is
            // stored back into the shared properties before writing.
            String stacktraceNoSpaces = stacktrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.reportProperties.setProperty(KEY_STACK_TRACE, stacktraceNoSpaces);
            this.writeProperties(trace, this.reportProperties);

            trace.flush();
            trace.close();

            return reportFileName;
        } catch (Exception e) {
            AppLogger.logErrorWithThrowable(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    private static void sendReport(Context context, Properties reportProperties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        URL reportUrl = new URL(reportUri.toString());
        AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl.toString());

        HttpFormClient.postForm(reportProperties, reportUrl);
    }

    /**
     * Puts package, build, storage and memory values into reportProperties. Properties is a
     * Hashtable, so a null value makes put throw. The catch then stops the collection, and keys
     * already put are kept.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                this.reportProperties.put(KEY_VERSION_NAME, (versionName == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : versionName);
                this.reportProperties.put(KEY_VERSION_CODE, "" + packageInfo.versionCode);
            } else {
                this.reportProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.reportProperties.put(KEY_PACKAGE_NAME, context.getPackageName());
            this.reportProperties.put(KEY_MODEL, android.os.Build.MODEL);
            this.reportProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);

            this.reportProperties.put(KEY_BOARD, Build.BOARD);
            this.reportProperties.put(KEY_BRAND, Build.BRAND);
            this.reportProperties.put(KEY_DEVICE, Build.DEVICE);
            this.reportProperties.put(KEY_DISPLAY, Build.DISPLAY);
            this.reportProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.reportProperties.put(KEY_HOST, Build.HOST);
            this.reportProperties.put(KEY_BUILD_ID, Build.ID);

            this.reportProperties.put(KEY_DEVICE_MODEL, Build.MODEL);

            // The product value joins Build.PRODUCT, two decoded parts and the app version code
            // from AppUtils3.
            int versionCode = AppUtils3.getAppVersionCode(context, context.getPackageName());
            this.reportProperties.put(KEY_PRODUCT,
                    Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);

            this.reportProperties.put(KEY_TAGS, Build.TAGS);
            this.reportProperties.put(KEY_BUILD_TIME, Build.TIME + "");

            this.reportProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            this.reportProperties.put(KEY_USER, Build.USER);

            this.reportProperties.put(KEY_TOTAL_STORAGE, getTotalInternalMemorySize() + "");
            this.reportProperties.put(KEY_AVAILABLE_STORAGE, getAvailableInternalMemorySize() + "");
            this.reportProperties.put(KEY_FILES_PATH, context.getFilesDir().getAbsolutePath());

            // Uses the field context rather than the parameter; handleException passes the field,
            // so the two are the same there. The memory description is stored under KEY_DEVICE_ID,
            // with a decoded placeholder when it is null.
            MemoryMonitor monitor = new MemoryMonitor(this.context);
            String description = monitor.describeMemory();

            if (description != null) {
                this.reportProperties.put(KEY_DEVICE_ID, description);
            } else {
                this.reportProperties.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.reportProperties.put(KEY_SCREEN_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));

            // Converts bytes to MiB by dividing by 1024 twice; for example 268,435,456 bytes give
            // 256, followed by a decoded unit suffix.
            int maxHeapSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            this.reportProperties.put(KEY_MAX_MEMORY, Integer.toString(maxHeapSize) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            AppLogger.logErrorWithThrowable(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Does nothing if install never ran, because defaultHandler is still null.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Deletes each name from listReportFiles in the app's internal files directory. It ignores the
     * result of delete and does nothing when the list is null.
     */
    public void deleteReportFiles() {
        String[] files = this.listReportFiles();

        if (files != null) {
            for (String filename : files) {
                new File(this.context.getFilesDir(), filename).delete();
            }
        }
    }

    /**
     * Returns null when there is no context or files directory; otherwise it lists names ending in
     * a decoded suffix. Null names are rejected in the filter.
     */
    public String[] listReportFiles() {
        if (this.context == null) {
            return null;
        }

        File filesDirectory = this.context.getFilesDir();

        if (filesDirectory == null) {
            return null;
        }

        return filesDirectory.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                if (name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
    }

    /**
     * Returns true for an empty array; a null array throws.
     */
    public boolean allHavePrefix(String[] files) {
        for (String filename : files) {
            if (!filename.startsWith(FILE_PREFIX)) {
                return false;
            }
        }

        return true;
    }

    public void reportException(Throwable exception) {
        this.handleException(exception, this.interactionMode);
    }

    public void putCustomParam(String key, String value) {
        this.customParams.put(key, value);
    }

    /**
     * Sets the silent flag, so the file name gets FILE_PREFIX, and forces SILENT mode for this
     * call whatever interactionMode holds.
     */
    public void reportSilently(Throwable exception) {
        this.reportProperties.put(KEY_SILENT_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.handleException(exception, ReportingInteractionMode.SILENT);
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    /**
     * Writes a header line of a decoded text plus the current date, then one key=value line per
     * entry, with no escaping. Every key and value must be a String or the cast throws. The writer
     * is flushed but not closed, so the caller must close the stream.
     */
    public synchronized void writeProperties(OutputStream out, Properties p) throws IOException {
        if (p == null) {
            return;
        }

        // The separator comes from a system property, with "\n" when that property is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));

        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : p.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(lineSeparator);

            writer.write(sb.toString());
            sb.setLength(0);
        }

        writer.flush();
    }

    /**
     * Synchronized on the instance but writes the static field shared by all instances.
     */
    public synchronized void setReportUri(Uri reportUri) {
        CrashHandler.reportUri = reportUri;
    }

    public void notifyCrash(Context context, String content) {
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void sendInBackground() {
        Thread reportThread = new ReportThread();
        reportThread.start();
    }

    /**
     * Reports the crash, then either passes it to the previous handler or restarts the process.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {

            // The previous handler is restored before reporting, so an exception thrown while
            // reporting goes to it instead of back into this handler.
            this.restoreDefaultHandler();
            this.reportException(e);
        } catch (Exception ec) {
        }

        // In TOAST mode the crashing thread sleeps for 4000 ms before the process is handed on or
        // restarted.
        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                AppLogger.logErrorWithThrowable(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            }
        }

        // The SILENT path relies on install having recorded a non-null previous handler.
        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Logs the app label with the exception message. The finally block still logs the
            // process id and restarts through ProcessPhoenix when the label lookup fails.
            try {
                ApplicationInfo applicationInfo;
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                CharSequence appName = applicationInfo.loadLabel(context.getPackageManager());
                AppLogger.logErrorWithThrowable(LOG_TAG, appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e1) {
                AppLogger.logErrorWithThrowable(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            } finally {
                AppLogger.logInfoWithObject(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.restart(context);
            }
        }
    }

    /**
     * Records the current default handler before replacing it. Calling this twice would record
     * this handler as its own previous one.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * A null mode falls back to interactionMode, and a null throwable is replaced by a new
     * Exception. Device info and custom data are refreshed before the stack trace is captured and
     * saved.
     */
    public void handleException(Throwable e, ReportingInteractionMode forcedInteractionMode) {
        if (forcedInteractionMode == null) {
            forcedInteractionMode = this.interactionMode;
        }

        if (e == null) {
            e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        this.collectDeviceInfo(this.context);

        this.reportProperties.put(KEY_CUSTOM_DATA, this.formatCustomData());

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        // PrintWriter.append writes "null" when the message is null. printStackTrace already
        // prints the cause chain, so the loop below adds each cause's trace a second time.
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);

        AppLogger.logErrorWithThrowable(AppLogger.TAG, e.getMessage(), e);

        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        this.reportProperties.put(KEY_STACK_TRACE, stringWriter.toString());
        printWriter.close();

        // Cleared so the flags reflect only the report about to be saved.
        this.hasPrimaryMarker = false;
        this.hasSecondaryMarker = false;

        String reportFilename = this.saveCrashReport();
        AppLogger.logInfoWithObject(LOG_TAG, reportFilename, this);

        // When either marker was found, no notification branch runs; otherwise SILENT and TOAST
        // modes go to notifyCrash.
        if (this.hasPrimaryMarker || this.hasSecondaryMarker) {
        } else if (forcedInteractionMode == ReportingInteractionMode.SILENT
                || forcedInteractionMode == ReportingInteractionMode.TOAST) {
            this.notifyCrash(this.context, null);

        } else if (forcedInteractionMode == ReportingInteractionMode.NOTIFICATION) {
        }
    }

    /**
     * Inner thread that shares the outer handler's state, including its context field.
     */
    public final class ReportThread extends Thread {
        private String reportBody = null;
        private String filePath = null;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setReportBody(String body) {
            this.reportBody = body;
        }

        /**
         * Fills in the outer context only when install has not already set one.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.this.context == null) {
                CrashHandler.this.context = context;
            }
        }

        public void run() {
            try {
                CrashHandler.this.recordLog(CrashHandler.this.context, this.reportBody);
            } catch (Exception e) {
                AppLogger.logErrorWithObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }
}
