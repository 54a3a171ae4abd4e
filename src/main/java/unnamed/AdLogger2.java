/*
 * Writes ad log lines to dated folders on external storage through one shared instance.
 * logResponse and logJson skip blocked tags and, when DebugFlags allows it, pass a formatted line
 * to logWarning or logInfo. Both of those reach writeAsync, which on a background thread adds the
 * tag, prunes the log root to three entries, picks the day folder and writes the sanitized,
 * time-stamped line.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 广告日志，写入本地文件
 */
public class AdLogger2 {

    /**
     * Tags for which logResponse and logJson write nothing.
     */
    private static final Set<String> BLOCKED_TAGS = new HashSet<>();

    static {
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLogger2() {
    }

    /**
     * Regular-expression replacement applied to each finished line before writing.
     */
    private String sanitize(String text) {
        return text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null unless both markers occur; otherwise the text from six characters past the first marker
     * up to the closing marker.
     */
    private String extractTag(String input) {
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex == -1 || endIndex == -1) {
            return null;
        }
        return input.substring(startIndex + 6, input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns null only when the root cannot be listed; otherwise it returns the day folder's
     * path, even if mkdirs fails.
     */
    private String createLogDir(String subDir) {
        String basePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File rootDir = new File(basePath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File[] files = rootDir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file, File t1) {
                // The sign of the long difference gives oldest-first order without casting it to
                // int.
                long diff = file.lastModified() - t1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;  // 如果 if 中修改为 返回-1 同时此处修改为返回 1  排序就会是递减
                }
            }
        });

        // With five entries, indices 0 and 1 (the two oldest) are deleted. The day folder is made
        // afterwards, so four entries may exist until the next call.
        int maxLogFileCount = 3;
        if (files.length > maxLogFileCount) {
            for (int i = 0; i < files.length - maxLogFileCount; i++) {
                FileUtils3.deleteFileOrDirectory(files[i].getAbsolutePath());
            }
        }

        File dir = new File(basePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + subDir);
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dir.getAbsolutePath();
            }
        }
        return dir.getAbsolutePath();
    }

    private String buildTagged(String tag, String message) {
        int a = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int b = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When both markers are present, keeps the text from five characters past the first marker
        // up to the closing marker; otherwise the whole message is used.
        String err = (a == -1 || b == -1) ? message :
                message.substring(a + 5, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + err;
    }

    private void writeAsync(final String key, final String value, final String type) {
        // A new cached pool per call keeps callers off file I/O; lines from separate calls can
        // land in any order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String message = buildTagged(key, value);
                // The folder date uses server time, while the line's timestamp uses device time.
                String dateString = DateUtils5.formatDate(new Date(ServerClock.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD);
                String logsDir = createLogDir(dateString);
                if (logsDir != null) {
                    String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), message,
                            DateUtils5.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils3.writeTextFile(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logsDir,
                            sanitize(logContent)), type, false);
                }
            }
        });
    }

    public static AdLogger2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final int MIN_REPORT_CODE = 500;

    public void logResponse(String tag, String url, JSONObject response) {
        String tagName = extractTag(tag);
        if (BLOCKED_TAGS.contains(tagName)) {
            return;
        }
        // optInt gives 0 when the field is missing or not numeric, so nothing is logged; 503 with
        // logging on becomes a warning, and 404 does not.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code >= MIN_REPORT_CODE && DebugFlags.isLogEnabled()) {
            logWarning(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, url, code));
        }
    }

    public void logInfo(String tag, String message) {
        // Passes a fixed key, then tag and message in writeAsync's value and type positions.
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logWarning(String tag, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logJson(String tag, String url, JSONObject response) {
        String tagName = extractTag(tag);
        if (BLOCKED_TAGS.contains(tagName)) {
            return;
        }
        // Unlike logResponse, logs the whole response whatever its code.
        if (DebugFlags.isLogEnabled()) {
            logInfo(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, url, response.toString()));
        }
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call, even across
     * threads.
     */
    public static class InstanceHolder {
        private static final AdLogger2 INSTANCE = new AdLogger2();

        private InstanceHolder() {
        }

        public static AdLogger2 getInstance() {
            return INSTANCE;
        }
    }
}
