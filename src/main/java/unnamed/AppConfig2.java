/*
 * Holds application-wide constants as public static fields of a final class. Primitive fields with
 * literal values are compile-time constants that javac copies into every class that reads them, so
 * changing one means rebuilding those classes. The null String fields, the fields computed by
 * StringDecoder.decode, and the boxed Integer and Long fields are not constant expressions; they
 * are read at run time and set when this class is first initialized.
 */
package unnamed;

public final class AppConfig2 {
    /**
     * A null initializer is not a constant expression, so each of these null Strings is read from
     * this class at run time rather than inlined.
     */
    public static final String configValue01 = null;
    public static final String configValue02 = null;
    public static final String configValue03 = null;
    /**
     * 600000 milliseconds is 600 seconds, that is ten minutes; as a long constant it is inlined
     * into its readers.
     */
    public static final long cacheExpiryMillis = 600000L;
    public static final String configValue05 = null;
    public static final String configValue06 = null;
    public static final String configValue07 = null;
    public static final String configValue08 = null;
    /**
     * A false boolean constant lets javac resolve a caller's if on it at compile time and drop the
     * guarded code from that caller.
     */
    public static final boolean configFlag09 = false;
    public static final String configValue10 = null;
    public static final String configValue11 = null;
    public static final String configValue12 = null;
    public static final String configValue13 = null;
    public static final String configValue14 = null;
    public static final String configValue15 = null;
    public static final String configValue16 = null;
    public static final String configValue17 = null;
    public static final String configValue18 = null;
    public static final String configValue19 = null;
    public static final String configValue20 = null;
    public static final String configValue21 = null;
    public static final String configValue22 = null;
    public static final String configValue23 = null;
    public static final String configValue24 = null;
    public static final boolean configFlag25 = false;
    public static final String configValue26 = null;
    public static final String configValue27 = null;
    public static final String configValue28 = null;
    public static final String configValue29 = null;
    public static final String configValue30 = null;
    public static final String configValue31 = null;
    public static final String configValue32 = null;
    public static final String configValue33 = null;
    public static final String configValue34 = null;
    public static final String configValue35 = null;
    public static final String configValue36 = null;
    public static final String configValue37 = null;
    public static final String configValue38 = null;
    public static final String configValue39 = null;
    public static final String configValue40 = null;
    public static final String configValue41 = null;
    public static final String configValue42 = null;
    public static final String configValue43 = null;
    public static final String configValue44 = null;
    public static final String configValue45 = null;
    public static final int resultCode = 101;
    public static final String configValue47 = null;
    public static final boolean configFlag48 = false;
    public static final String configValue49 = null;
    public static final String configValue50 = null;
    public static final String configValue51 = null;
    /**
     * Each decoded field is assigned in the static initializer in declaration order, so the first
     * access to any member of this class that isn't inlined runs every decode call below; an
     * exception thrown there fails class initialization.
     */
    public static final String configValue52 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue53 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue54 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue55 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue56 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue57 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue58 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue59 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue60 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue61 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue62 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue63 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue64 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue65 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configValue66 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue67 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A boxed Integer made by autoboxing; 2500000 lies outside the Integer cache range of -128 to
     * 127, so comparing it with another Integer by == can be false even when the values match, and
     * it should be compared with equals or unboxed.
     */
    public static final Integer maxCacheBytes = 2500000;
    /**
     * Boxed through Long.valueOf, which returns a cached instance for 0.
     */
    public static final Long defaultLongValue = 0L;
    /**
     * Like maxCacheBytes, a boxed value outside the Integer cache, so compare it by value.
     */
    public static final Integer versionCode = 505;
}
