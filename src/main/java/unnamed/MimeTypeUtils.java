/*
 * Finds a MIME type for a URL or file path by cutting out its lowercase extension and looking that
 * up in Android's MimeTypeMap, which yields null for unknown extensions.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeUtils {
    public static String getMimeTypeFromExtension2(String str) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
    }

    public static String extractExtension(String str) {
        String str2 = "";
        String lowerCase = str.toLowerCase();
        if (!TextUtils.isEmpty(lowerCase)) {
            int lastIndexOf = lowerCase.lastIndexOf(35);
            if (lastIndexOf > 0) {
                lowerCase = lowerCase.substring(0, lastIndexOf);
            }
            int lastIndexOf2 = lowerCase.lastIndexOf(63);
            if (lastIndexOf2 > 0) {
                lowerCase = lowerCase.substring(0, lastIndexOf2);
            }
            int lastIndexOf3 = lowerCase.lastIndexOf(47);
            if (lastIndexOf3 >= 0) {
                lowerCase = lowerCase.substring(lastIndexOf3 + 1);
            }
            if (!lowerCase.isEmpty()) {
                int lastIndexOf4 = lowerCase.lastIndexOf(46);
                if (lastIndexOf4 >= 0) {
                    str2 = lowerCase.substring(lastIndexOf4 + 1);
                }
            } else {
                return "";
            }
        }
        return str2;
    }

    public static String getMimeTypeFromUrl(String str) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(str));
    }
}
