package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start installs the crash reporter, which opens a report file for each crash. */
@RunWith(RobolectricTestRunner.class)
public class ServicesCrashReportTest {

    private static int reports(File external) {
        int n = 0;
        for (File f : external.getParentFile().listFiles()) {
            // a report is named after the external storage folder plus the crash time
            if (f.isFile() && f.getPath().startsWith(external.getPath())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void startInstallsTheReporterAndACrashOpensAReportFile() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        File external = Environment.getExternalStorageDirectory();
        int before = reports(external);
        CrashHandler.getInstance().reportSilently(new IllegalStateException("boom"));
        assertEquals(before + 1, reports(external));
    }
}
