/*
 * Answers device and ROM questions from values read once when the class loads: a ROM name and ROM
 * version string from system properties, plus Build.BRAND, MODEL, MANUFACTURER and BOARD. The
 * static initializer fills romName and romVersionName through readSystemProperty, and the public
 * predicates compare these against constant strings. The version checks split the version string
 * into numeric parts and fall back on hasRomMarker. Two further helpers check an app-op mode
 * through reflection and whether the screen size class is large, caching the screen answer after
 * its first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector2 {
    private static final String romTypeKeyOne = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String romTypeKeyTwo = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String romTypeKeyThree = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String romVersionKeyword = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String modelKeywordTwo = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String modelKeywordOne = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private static final String brandKeyword = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * isBoardInList walks this list, so its contents decide which Build.BOARD values count toward
     * hasRomMarker.
     */
    private static final String[] boardNames = new String[]{};
    private static String romName;
    private static String romVersionName;
    /**
     * cached and cachedResult together hold the first answer of isLargeScreenCached for the rest
     * of the process.
     */
    private static boolean cached = false;
    private static boolean cachedResult = false;

    /**
     * Lower-cased once at class load, so every brand check does a case-insensitive contains
     * against the constants.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    // On older releases the values come from a properties file in the system directory;
    // anything missing there is looked up through a reflected static getter.
    static {
        try {
            Properties systemProperties = new Properties();
            // Below API 26 the properties file is read first; from 26 on systemProperties stays
            // empty and every value comes from the reflected getter.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(
                            new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{},new byte[]{}))
                    );
                    systemProperties.load(inputStream);
                } catch (Exception e) {
                    // A failed read is logged and initialization goes on with whatever properties
                    // were loaded.
                    ErrorLogger.log(
                            StringDecoder.decode(new byte[]{},new byte[]{}),
                            e,
                            StringDecoder.decode(new byte[]{},new byte[]{})
                    );
                } finally {
                    // inputStream is still null if the FileInputStream constructor threw.
                    CommonUtils.closeQuietly(inputStream);
                }
            }
            try {
                // The getter is invoked with a null receiver in readSystemProperty, so it must be
                // a static method taking one String.
                Class<?> lookupClass = Class.forName(StringDecoder.decode(
                        new byte[] {76,89,93,66,89,94,93,22,89,70,3,100,64,67,66,82,84,104,68,90,93,82,75,68,95,82,74},
                        new byte[] {}));
                Method lookupMethod = lookupClass.getDeclaredMethod(StringDecoder.decode(
                                new byte[] {}, new byte[] {}),
                        new Class[]{String.class});
                
                // Each value is read once here; if both lookups fail it stays null for the life of
                // the process.
                romName = readSystemProperty(
                        systemProperties,
                        lookupMethod,
                        StringDecoder.decode(
                                new byte[] {95,88,23,93,95,66,80,22,67,92,3,65,92,66,69,94,86,86,24,91,76,90,92},
                                new byte[] {}));
                romVersionName = readSystemProperty(systemProperties, lookupMethod,
                        StringDecoder.decode(
                                new byte[] {95,88,23,82,67,94,85,92,24,81,68,68,73,92,87,78,23,81,82},
                                new byte[] {}));
            } catch (Exception e) {
                // Any reflection failure leaves romName and romVersionName null, which every
                // predicate treats as no match: equals(null) is false and hasRomName is false.
                ErrorLogger.log(StringDecoder.decode(new byte[]{},new byte[]{}),e,StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } catch (Throwable t) {
            // Rethrown unchanged, so an error here surfaces as a failure of class initialization.
            throw t;
        }
    }

    public static boolean isRomTypeOne() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(romName);
    }

    // The version check only counts when the ROM marker is present.
    public static boolean isNewRomVersion() {
        if (romVersionName != null && !romVersionName.equals("")) {
            // The pattern and the split separator are constants; the first match is taken as the
            // version number.
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                    .matcher(romVersionName);
            if (m.find()) {
                String versionNumber = m.group();
                if (versionNumber != null && !versionNumber.equals("")) {
                    String[] versionNumbers = versionNumber.split(
                            StringDecoder.decode(new byte[] {},new byte[] {}));
                    // With parts a, b and c: a below 5 gives false, a above 5 defers to
                    // hasRomMarker, and a of 5 goes on to b. For parts 5, 2, 3 the result is
                    // false, while 5, 2, 4 and 5, 3, 0 depend on hasRomMarker. Integer.parseInt
                    // throws on a part that is not a plain integer, and nothing here catches it.
                    if (versionNumbers.length == 3) {
                        int num = Integer.parseInt(versionNumbers[0]);
                        if (num < 5) {
                            return false;
                        } else if (num != 5) {
                            return hasRomMarker();
                        } else {
                            num = Integer.parseInt(versionNumbers[1]);
                            if (num < 2) {
                                return false;
                            } else {
                                return (num != 2 || Integer.parseInt(versionNumbers[2]) >= 4) && hasRomMarker();
                            }
                        }
                    } else {
                        // A version number that does not split into exactly three parts falls back
                        // to the marker check alone, as do the three branches below.
                        return hasRomMarker();
                    }
                } else {
                    return hasRomMarker();
                }
            } else {
                return hasRomMarker();
            }
        } else {
            // A null or empty version also falls back to the marker alone, so this method can be
            // true with no version known.
            return hasRomMarker();
        }
    }

    // True only for a parsed major version below 8 and with the ROM marker present.
    public static boolean isOldRomVersion() {
        if (romVersionName != null && !romVersionName.equals("")) {
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                    .matcher(romVersionName);
            if (m.find()) {
                String versionNumber = m.group();
                if (versionNumber != null && !versionNumber.equals("")) {
                    String[] versionNumbers = versionNumber.split(
                            StringDecoder.decode(new byte[] {},new byte[] {}));
                    // Unlike isNewRomVersion, a missing or unmatched version gives false here
                    // instead of the marker fallback. For example, first part 7 with the marker
                    // present gives true; first part 8 gives false.
                    return versionNumbers.length >= 1 && Integer.parseInt(versionNumbers[0]) < 8 && hasRomMarker();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean hasRomMarker() {
        // Either a known board name or the version keyword is enough.
        return isBoardInList(boardNames) || hasRomVersionKeyword();
    }

    public static boolean isRomTypeTwo() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(romName);
    }

    public static boolean isModelKeywordOne() {
        String modelName = Build.MODEL;
        // Model is lower-cased before the contains test; a null model gives false.
        return modelName != null && modelName.toLowerCase().contains(modelKeywordOne);
    }

    public static boolean isBrandFamilyOne() {
        return brand.contains(StringDecoder.decode(new byte[] {},
                new byte[] {})) || brand.contains(
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    // Queries the app op mode through a reflected method; 0 means allowed.
    @TargetApi(19)
    private static boolean checkAppOpPermission(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            try {
                Method method = ops.getClass().getDeclaredMethod(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}),
                        new Class[]{int.class, int.class, String.class});
                // Binder.getCallingUid returns the app's own uid when not inside a binder call.
                // The reflected method returns the mode as a boxed Integer.
                final int checkOp = (Integer) method.invoke(ops, op, Binder.getCallingUid(),
                        context.getPackageName());
                // Any mode other than allowed, such as ignored or errored, ends in the false at
                // the end.
                if (checkOp == AppOpsManager.MODE_ALLOWED) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reflection or invocation failure is printed and counted as not allowed.
                return false;
            }
        }
        return false;
    }

    public static boolean isBrandKeywordMatch() {
        return brand.contains(brandKeyword);
    }

    public static boolean isRomTypeThree() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romName);
    }

    private static boolean isBoardInList(String[] boardList) {
        String board = Build.BOARD;
        // A null board matches nothing; an empty list also gives false.
        if (board == null) {
            return false;
        }
        for (String b : boardList) {
            if (board.equals(b)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRomTypeFour() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(romName);
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        // Unlike the brand checks, this is an exact match on the lower-cased manufacturer.
        return manufacturer.toLowerCase().equals(
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    
    private static boolean isLargeScreen(Context context) {
        // The masked size values rise from small through normal and large to xlarge, so both large
        // and xlarge pass.
        return (context.getResources().getConfiguration().screenLayout & 
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isModelKeywordTwo() {
        String modelName = Build.MODEL;
        return modelName != null && modelName.toLowerCase().contains(modelKeywordTwo);
    }

    public static boolean hasRomVersionKeyword() {
        // The contains test is case-sensitive against the version string, which readSystemProperty
        // has already lower-cased.
        return !TextUtils.isEmpty(romVersionName) && romVersionName.contains(romVersionKeyword);
    }

    public static boolean isBrandKeywordTwo() {
        return brand.contains(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }

    // Prefers the loaded properties, falls back to the reflected getter; the result is lower-cased.
    @Nullable
    private static String readSystemProperty(Properties systemProperties, Method lookupMethod,
                                             String propertyName) {
        // On API 26 and up the properties are empty, so this is always null there and the getter
        // decides.
        String value = systemProperties.getProperty(propertyName);
        if (value == null) {
            try {
                // An empty string from the getter is kept, since only null triggers this lookup.
                value = (String) lookupMethod.invoke(null, propertyName);
            } catch (Exception ignored) {
            }
        }
        // Lower-casing here means the isRomType checks compare the lower-cased ROM name against
        // their constants.
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isOverlayPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the answer is whatever checkAppOpPermission reports for op 24.
            return checkAppOpPermission(context, 24);
        } else {
            try {
                // 0x8000000 equals 134217728, so this is true exactly when that single bit is set
                // in the application flags.
                return (context.getApplicationInfo().flags & 0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean isLargeScreenCached(Context context) {
        // The first caller's context fixes the answer; later contexts are not consulted.
        if (cached) {
            return cachedResult;
        }
        cachedResult = isLargeScreen(context);
        cached = true;
        return cachedResult;
    }

    public static boolean isRomTypeFive() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romName);
    }

    public static boolean isBrandFamilyTwo() {
        return brand.contains(StringDecoder.decode(new byte[] {},
                new byte[] {})) || brand.contains(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    /** The ROM's name as the system properties give it (empty when none). */
    public static String getRomName(Context context) {
        return romName == null ? "" : romName;
    }

    public static String getBrandName() {
        return brand;
    }
}
