package unnamed;

/** Kotlin's startsWith with its default-arguments mask, as the compiled callers call it. */
public final class I1IiII1II {

    public static boolean iIl1i(String s, String prefix, boolean ignoreCase, int mask, Object unused) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
