package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The versions of the ad-source SDKs by source name (none is registered in this build); AdConfigRequester asks for bidding support by them. */
public final class SdkVersionRegistry {

    private static final Map<String, VersionInfo> VERSIONS = new ConcurrentHashMap<>();

    private SdkVersionRegistry() {
    }

    public static final class VersionInfo {
        public final int version;

        public VersionInfo(int version) {
            this.version = version;
        }
    }

    public static VersionInfo getVersionInfo(String source) {
        return VERSIONS.get(source);
    }
}
