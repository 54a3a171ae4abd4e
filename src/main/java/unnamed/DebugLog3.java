package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class DebugLog3 {

    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static boolean enabled = false;
    public static final int MAX_LOG_LENGTH = 4000;
    public static final int MAX_CHUNKS = 4;

    public static void logInfoWithFile(final String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                for (int i = 0; str2.length() > 4000 && i <= 4; i++) {
                    Log.i(formatTag, str2.substring(0, 4000));
                    str2 = str2.substring(4000);
                }
            }
            Log.i(formatTag, str2);
            if (z) {
                FileUtils3.writeTextFileAsync(((StoragePaths.StorageDirs) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithFile(final String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.e(formatTag, str2);
            if (z) {
                FileUtils3.writeTextFileAsync(((StoragePaths.StorageDirs) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        logInfoWithFile(str, str2, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        logErrorWithFile(str, str2, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static FileLogger createLogger(@Nullable final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    public static void logBannerWarn(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        logWarn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        logWarn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logException(final String str, final Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String message = th.getMessage();
            if (message == null) {
                th.printStackTrace();
            } else {
                logError(str, message);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isLoggable(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046712L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = !LogTagFilter.getInstance().isLoggable(str);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static void logDebug(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                for (int i = 0; str2.length() > 4000 && i <= 4; i++) {
                    Log.d(formatTag, str2.substring(0, 4000));
                    str2 = str2.substring(4000);
                }
            }
            Log.d(formatTag, str2);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarn(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.w(formatTag, str2);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logBannerInfo(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String formatTag(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046712L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        } else if (str.startsWith(TAG_PREFIX)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715829046712L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715829046712L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
    }

    public static void logDebugLong(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                for (int i = 0; str2.length() > 4000 && i <= 8; i++) {
                    Log.d(formatTag, str2.substring(0, 4000));
                    str2 = str2.substring(4000);
                }
            }
            Log.d(formatTag, str2);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046712L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static void logDebugWithThrowable(final String str, String str2, final Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.d(formatTag, str2, th);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logVerbose(final String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String formatTag = formatTag(str);
            if (str2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715829046712L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                for (int i = 0; str2.length() > 4000 && i <= 4; i++) {
                    Log.v(formatTag, str2.substring(0, 4000));
                    str2 = str2.substring(4000);
                }
            }
            Log.v(formatTag, str2);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715829046712L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
