/*
 * Reads the app's version name from the package manager and caches it in static fields. It then
 * derives integer major, minor and patch parts by splitting that name on a decoded separator and
 * parsing the pieces by position. Each part is computed lazily, with -1 meaning not yet computed.
 * getVersionKey joins major and minor with another decoded string and caches the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

  /**
   * -1 marks a part as not computed; if the version name has too few pieces, the field stays -1
   * and the split is redone on every call.
   */
  private static int majorVersion = -1;
  private static int minorVersion = -1;
  private static int patchVersion = -1;
  private static String versionNameCache;

  private static String versionKey;

  private static int getMinorVersion(Context context) {
    if (minorVersion == -1) {
      String[] numbers = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Integer.parseInt is not guarded here, so a non-numeric second piece throws
      // NumberFormatException to the caller.
      if (numbers.length >= 2)
        minorVersion = Integer.parseInt(numbers[1]);
    }
    return minorVersion;
  }

  public static int getPatchVersion(Context context) {
    if (patchVersion == -1) {
      String[] numbers = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
      if (numbers.length >= 3)
        patchVersion = Integer.parseInt(numbers[2]);
    }
    return patchVersion;
  }

  private static int getMajorVersion(Context context) {
    if (majorVersion == -1) {
      String[] numbers = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Splitting an empty version name still gives one empty piece, so parseInt throws here
      // rather than leaving the field at -1.
      if (numbers.length != 0)
        majorVersion = Integer.parseInt(numbers[0]);

    }
    return majorVersion;
  }

  public static String getVersionName(Context context) {
    if (versionNameCache == null) {
      PackageManager manager = context.getPackageManager();
      try {
        // Flag 0 asks for basic package info; on any failure the cache stays null, so the lookup
        // is tried again on the next call.
        versionNameCache = manager.getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Never returns null: an unresolved name comes back as an empty string.
    return versionNameCache == null ? "" : versionNameCache;
  }

  /**
   * 由主版本号和次版本号拼接而成的版本标识
   */
  public static String getVersionKey(Context context) {
    // Rebuilt only while null or empty; for example, version parts 3 and 7 give 3, then the
    // decoded joiner, then 7.
    if (versionKey == null || versionKey.equals("")) {
      versionKey = getMajorVersion(context) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getMinorVersion(context);
    }
    return versionKey;
  }
}
