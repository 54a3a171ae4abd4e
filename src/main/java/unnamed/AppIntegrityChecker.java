/*
 * Holds three stateless static checks built on decoded string constants. isFeatureEnabled prefers
 * the SDK config's feature switch and falls back to matching the app's version name only when that
 * switch is unset. getAllowedKeys builds a list of four decoded strings, and checkPackageName
 * compares ConfigKeys.sdkCipherIv against a local array. Nothing is cached, so each call decodes
 * its strings again.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppIntegrityChecker {
    /**
     * Returns the configured switch unchanged when it is set; when it is null, returns true only
     * if the current version name equals one of five decoded constants, and false otherwise.
     */
    public static boolean isFeatureEnabled() {
        // a configured switch takes precedence over the built-in checks
        Boolean enabled = ComponentManager.Companion.getInstance()
                .getSdkConfig().getFeatureSwitch();

        if (enabled == null) {
            String versionCode = AppVersionHelper.getVersionName(AppUtils2.getApplication());

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionCode)) {
                return true;
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionCode)) {
                return true;
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionCode)) {
                return true;
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionCode)) {
                return true;
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionCode)) {
                return true;
            }

            return false;
        } else {
            return enabled;
        }
    }

    /**
     * A new ArrayList is built on every call, so a caller can modify the result without affecting
     * later callers.
     */
    public static List<String> getAllowedKeys() {
        List<String> backupKeys = new ArrayList<>();
        backupKeys.add(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        backupKeys.add(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        backupKeys.add(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        backupKeys.add(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return backupKeys;
    }

    /**
     * Returns false as soon as the configured value equals an entry of trustedApps, and true when
     * no entry matches.
     */
    public static boolean checkPackageName() {
        String app = ConfigKeys.sdkCipherIv;

        String[] trustedApps = {
        };

        for (String trustedApp : Arrays.asList(trustedApps)) {
            if (app.equals(trustedApp)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = prefix + app + suffix;
                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = prefix + app + suffix;
        return true;
    }
}
