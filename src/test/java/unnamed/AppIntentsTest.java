/*
 * Checks the app's intent helpers against Robolectric's record of started activities. It opens a
 * URL as a VIEW intent in a new task, launches an installed package and refuses one that is not
 * installed, and hands an APK file to the installer through a content URI. The last test checks
 * that skipped update versions are stored once each.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppIntentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow queues every activity the app starts, and getNextStartedActivity takes them off
     * one at a time.
     */
    private final ShadowApplication shadow = Shadows.shadowOf(app);

    @Test
    public void openUrlStartsAViewOfTheUrlInANewTask() {
        assertTrue(IntentLauncher.openUrl(app, "https://example.org/a?b=1"));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/a?b=1"), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An empty URL makes openUrl return false.
        assertFalse(IntentLauncher.openUrl(app, ""));
    }

    @Test
    public void launchPackageStartsAnInstalledAppOnly() {
        assertTrue(IntentLauncher.launchPackage(app, app.getPackageName()));
        assertEquals(app.getPackageName(), shadow.getNextStartedActivity().getComponent().getPackageName());
        // The package is not installed in the test environment, so launchPackage returns false.
        assertFalse(IntentLauncher.launchPackage(app, "no.such.app"));
    }

    @Test
    public void installApkHandsTheFileThroughTheAppsFileProvider() throws Exception {
        // The file is written to the cache directory. A file-provider content URI is built for it,
        // and that URI's authority is the package name.
        java.io.File apk = new java.io.File(app.getCacheDir(), "update.apk");
        java.nio.file.Files.write(apk.toPath(), new byte[]{1});
        assertTrue(AppUtils4.installApk(app, apk));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("content", intent.getData().getScheme());
        assertEquals(app.getPackageName(), intent.getData().getAuthority());
        // The receiving app can read the content URI only through this grant flag.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void ignoredUpdateVersionsAreKeptOnceEach() {
        IgnoredVersionStore.addIgnoredVersion(501);
        // Adding 501 a second time leaves the list unchanged. The list comes back as strings, in
        // the order they were first added.
        IgnoredVersionStore.addIgnoredVersion(501);
        IgnoredVersionStore.addIgnoredVersion(502);
        assertEquals(java.util.Arrays.asList("501", "502"), IgnoredVersionStore.getIgnoredVersions());
    }
}
