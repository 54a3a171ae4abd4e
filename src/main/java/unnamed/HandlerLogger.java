/*
 * Sends log text through a Handler so that file writing happens on that handler's looper thread.
 * onMessage puts the message into Message.obj, with type as what. CsvLogHandler, built on a given
 * Looper, takes each message, chooses a file among logs_0.csv, logs_1.csv and so on in its
 * directory, and appends the text. A new file starts once the highest-numbered existing one
 * reaches maxFileBytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogger implements MessageCallback {

    @NonNull
    private final Handler handler;

    public HandlerLogger(@NonNull Handler safeHandler) {
        handler = LogAdapter2.checkNotNull(safeHandler);
    }

    @Override
    public void onMessage(int type, @Nullable String tag, @NonNull String message) {
        LogAdapter2.checkNotNull(message);
        // The tag is dropped and only the message string travels, so the receiving handler must
        // expect a String in obj.
        handler.sendMessage(handler.obtainMessage(type, message));
    }

    public static class CsvLogHandler extends Handler {

        private final int maxFileBytes;
        @NonNull
        private final String directory;

        public CsvLogHandler(@NonNull Looper looper, @NonNull String logDir, int maxFile) {
            super(LogAdapter2.checkNotNull(looper));
            directory = LogAdapter2.checkNotNull(logDir);
            maxFileBytes = maxFile;
        }

        private void appendLine(@NonNull FileWriter fileWriter, @NonNull String text) throws IOException {
            LogAdapter2.checkNotNull(fileWriter);
            LogAdapter2.checkNotNull(text);
            fileWriter.append(text);
        }

        /**
         * Example: logs_0.csv and logs_1.csv exist, so the loop stops at i=2 with file set to
         * logs_1.csv. If logs_1.csv is under maxFileBytes it is reused; otherwise logs_2.csv is
         * returned. With no files, logs_0.csv is returned.
         */
        private File pickLogFile(@NonNull String destination, @NonNull String fileName) {
            LogAdapter2.checkNotNull(destination);
            LogAdapter2.checkNotNull(fileName);
            File dstDir = new File(destination);
            if (!dstDir.exists()) {
                dstDir.mkdirs();
            }

            int i = 0;
            File file = null;
            File to = new File(dstDir, String.format("%s_%s.csv", fileName, i));
            while (to.exists()) {
                file = to;
                i++;
                to = new File(dstDir, String.format("%s_%s.csv", fileName, i));
            }

            File file2;
            if (file != null) {
                if (file.length() >= (long) maxFileBytes) {
                    file2 = to;
                } else {
                    file2 = file;
                }
            } else {
                file2 = to;
            }

            return file2;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String text = (String) msg.obj;
            File logFile = pickLogFile(directory, "logs");
            FileWriter fileWriter = null;
            try {
                // Opening in append mode adds the text to the end of the chosen file; no separator
                // or newline is added here.
                fileWriter = new FileWriter(logFile, true);
                appendLine(fileWriter, text);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException unused) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException unusedError) {
                    }
                }
            }
        }
    }
}
