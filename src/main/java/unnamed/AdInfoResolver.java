package unnamed;

/**
 * The ad-source SDKs' versions and names for the debug checks (AdSourceManager, AdLogReporter): the installed
 * version is the one SdkVersionRegistry holds; no minimum version or display name is listed in this build.
 */
public final class AdInfoResolver {

    private AdInfoResolver() {
    }

    public static final class Info {
        private final int versionCode;
        private final String label;

        Info(int versionCode, String label) {
            this.versionCode = versionCode;
            this.label = label;
        }

        public int versionCode() {
            return versionCode;
        }

        public String getLabel() {
            return label;
        }

        public String describe() {
            return label + " " + versionCode;
        }
    }

    public static Info getInstalled(String source) {
        SdkVersionRegistry.VersionInfo info = SdkVersionRegistry.getVersionInfo(source);
        return info == null ? null : new Info(info.version, source);
    }

    public static Info getRequired(String source) {
        return new Info(0, source);
    }

    public static Info resolve(String source) {
        return null;
    }
}
