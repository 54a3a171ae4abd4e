/*
 * A check task that is never skipped; verify throws FileNotFoundException when the application
 * reports the task's file is not a valid APK.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsCheckTask extends CheckTask {

    @Override
    public boolean shouldSkip() throws Exception {
        return false;
    }

    @Override
    public void verify() throws Exception {
        if (!AppUtils3.isApkValid(AppUtils2.getApplication(), this.file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
