/*
 * Checks that DebugLog3 writes to the log only when the config passed to AppBootstrap.init has
 * debugging on. It also checks that logInfoWithFile appends the line to the file at
 * StoragePaths.StorageDirs.packageDir, and that FileUtils3.deleteFileOrDirectory removes a folder
 * together with its nested folders and files. The KeepStartedAdConfig rule wraps every test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** The SDK's log follows its config's debug switch; a file log line lands in the package log file; an old log folder goes whole. */
@RunWith(RobolectricTestRunner.class)
public class SdkLogTest {

    @Rule
    public final KeepStartedAdConfig startedConfig = new KeepStartedAdConfig();

    @Test
    public void debugConfigTurnsTheLogAndItsFileOn() throws Exception {
        AppBootstrap.init(AdConfig.autoPlay().debugEnabled(false).build());
        DebugLog3.logInfo("SdkLogTest", "quiet line");
        assertFalse(logged("quiet line"));

        // Re-initialising with debugging on is what lets the next line reach both the log and the
        // file.
        AppBootstrap.init(AdConfig.autoPlay().debugEnabled(true).build());
        DebugLog3.logInfoWithFile("SdkLogTest", "file line", true);
        assertTrue(logged("file line"));
        File file = new File(StoragePaths.StorageDirs.packageDir);
        // The file may not hold the line yet when the call returns, so the test polls up to 50
        // times at 20 ms, about one second, before reading it.
        for (int i = 0; i < 50 && !(file.exists() && new String(Files.readAllBytes(file.toPath())).contains("file line")); i++) {
            Thread.sleep(20);
        }
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("file line"));
    }

    @Test
    public void anOldLogFolderIsDeletedWithItsSubfolders() throws Exception {
        File old = Files.createTempDirectory("logs").toFile();
        assertTrue(new File(old, "day/part").mkdirs());
        assertTrue(new File(old, "day/part/a.log").createNewFile());

        // The tree is two folders deep with a file at the bottom; the call must return true and
        // leave nothing behind.
        assertTrue(FileUtils3.deleteFileOrDirectory(old.getAbsolutePath()));
        assertFalse(old.exists());
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }
}
