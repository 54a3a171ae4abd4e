package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import com.sensorsdata.analytics.android.sdk.SensorsDataExceptionHandler;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        if (installed instanceof SensorsDataExceptionHandler) {
            // on its first start in a process the Sensors SDK wraps the handler it finds, and hands crashes on to it
            installed = ReflectionHelpers.getField(installed, "mDefaultExceptionHandler");
        }
        assertSame(CrashHandler.getInstance(), installed);
        File external = Environment.getExternalStorageDirectory();
        int before = reports(external);
        CrashHandler.getInstance().reportSilently(new IllegalStateException("boom"));
        assertEquals(before + 1, reports(external));
    }
}
