/*
 * Appends text lines to a named log file on a background IO thread and keeps each file near a size
 * cap. The constructor fixes the file name, using a default when none is given. writeLine queues a
 * task that gets the Application through ServiceLocator and locates the file in a files
 * subdirectory, external or internal. The task deletes the file once it has grown past the cap,
 * then appends the line. Calls return at once without waiting for the write.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {
    /**
     * The cap is 256 * 1024 * 1024 = 268,435,456 bytes; a file above it is deleted before the next
     * append.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024L;
    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * A null or empty name selects the default file name.
     */
    public FileLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the background task uses to read the name of the logger it belongs to.
     */
    public static String getFileName(FileLogger fileLogger) {
        long start = System.currentTimeMillis();
        try {
            return fileLogger.fileName;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715829046713L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only schedules the work; the file is touched later on a ThreadUtils IO thread.
     */
    public void writeLine(final String line) {
        long start = System.currentTimeMillis();
        try {
            ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    long start = System.currentTimeMillis();
                    try {
                        Application application = ServiceLocator.get(SdkHost.class).getApplication();
                        // Without an Application no directory can be resolved, so the line is
                        // dropped.
                        if (application == null) {
                            return null;
                        }

                        File file = new File(FileUtils3.getExternalFilesDirOrInternal(application, StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(FileLogger.this));
                        long size = FileUtils3.getFileSize(file);
                        // Size is checked before the write, so the line that triggers the deletion
                        // starts a fresh file. A file can therefore exceed the cap by up to one
                        // line.
                        if (file.exists() && size > MAX_FILE_SIZE) {
                            // delete file
                            FileUtils3.deleteSingleFile(file.getPath());
                        }

                        // write text
                        FileIOUtils.writeFileFromString(file, line + "\n", true);

                        return null;
                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829046713L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // The callbacks do no work, so a cancelled task or a failed write is not reported
                // to the caller.
                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();
                    try {

                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829046713L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    long start = System.currentTimeMillis();
                    try {

                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829046713L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long start = System.currentTimeMillis();
                    try {

                    } finally {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715829046713L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715829046713L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
