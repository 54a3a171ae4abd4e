/*
 * Starts activities from a Context or Activity and turns any exception into a false result instead
 * of letting it propagate. openUrl and openPrefixedUri build an intent from a decoded action and a
 * parsed Uri, add FLAG_ACTIVITY_NEW_TASK and delegate to startActivitySafe. openUriWithFallback
 * tries one decoded target and falls back to openPrefixedUri only when that launch returns false.
 * Several helpers call StringDecoder and discard the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {

    /**
     * Returns true once startActivityForResult returns without throwing; any exception, such as
     * ActivityNotFoundException for an unhandled intent, is printed and yields false.
     */
    public static boolean startActivityForResultSafe(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // The formatted result is discarded.
    public static void formatQueryUrl(String query, String param, boolean f1, boolean f2, boolean b
    , boolean f3, boolean f4) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Any exception from encoding or formatting, for example a null query or a pattern
            // that does not fit the arguments, is swallowed silently.
            String.format(pattern, URLEncoder.encode(query, StringDecoder.decode(new byte[]{}, new byte[]{})), param, f1, f2, b, f3, f4);
        } catch (Exception e) { }
    }

    public static boolean startActivitySafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openUrl(Context context, String url) {
        // A null context or a null or empty url returns false before any parsing.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets the intent start from a non-Activity Context such as an application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafe(context, intent);
        }
        return false;
    }

    public static void warmUpDecoder() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void prepareStrings() { StringDecoder.decode(new byte[]{}, new byte[]{}); }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // If no launch intent exists for the package, the result may be null; whatever
            // startActivity throws is caught and reported as false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openPrefixedUri(Context context, String suffix) {
        if (context == null || TextUtils.isEmpty(suffix))
            return false;

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The suffix is appended to the decoded prefix as is, without any encoding, so it must
        // already be in the form the URI expects.
        Uri uri = Uri.parse(prefix + suffix);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafe(context, intent);
    }

    public static void openUriWithFallback(Context context) {
        String target = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uri = target;
        boolean ok = startActivitySafe(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(uri)));
        // The fallback runs only when the first launch failed, and its own result is ignored.
        if (!ok) {
            openPrefixedUri(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
