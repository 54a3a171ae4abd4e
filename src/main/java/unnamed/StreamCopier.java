/*
 * Copies streams in fixed-size chunks while reporting progress to a listener that may cancel
 * early, drains streams to end of input, and closes resources while ignoring errors.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {

    public static final int BUFFER_SIZE = 32 * 1024; // 32kb
    public static final int MAX_UNKNOWN_SIZE = 500 * 1024; // 500kb
    public static final int PROGRESS_PERCENT = 75;

    private StreamCopier() {
    }

    public interface CopyProgressListener {
        boolean onBytesCopied(int current, int total);
    }

    public static boolean copyStream(InputStream in, OutputStream out, CopyProgressListener listener)
            throws IOException {
        return copyStreamWithBuffer(in, out, listener, BUFFER_SIZE);
    }

    /**
     * Reads and discards data until end of input. A read error simply ends the loop, and the
     * stream is closed in either case.
     */
    public static void drain(InputStream stream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            for (; ; ) {
                int status = stream.read(buffer, 0, buffer.length);
                if (status == -1) {
                    return;
                }
            }
        } catch (IOException e) {
        } finally {
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    public static boolean copyStreamWithBuffer(InputStream in, OutputStream out, CopyProgressListener listener,
                                               int bufferSize) throws IOException {
        // available() is only an estimate, so when it gives zero or less the listener is told 500
        // KB as the total.
        int size = in.available();
        if (size <= 0) {
            size = MAX_UNKNOWN_SIZE;
        }
        byte[] buffer = new byte[bufferSize];
        int count = 0;
        int length;
        // The listener is asked once before any read and again after each chunk. A stop request
        // returns false without flushing and leaves both streams open for the caller.
        if (shouldContinueCopy(listener, 0, size)) {
            return false;
        }
        while ((length = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, length);
            count += length;
            if (shouldContinueCopy(listener, count, size)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    // True when the listener asks to stop and less than PROGRESS_PERCENT has been copied.
    private static boolean shouldContinueCopy(CopyProgressListener listener, int value, int size) {
        // Example: with a total of 512000 and 32768 bytes copied, 100 * 32768 / 512000 is 6, so a
        // false from the listener stops the copy. At 400000 bytes the result is 78, so a false is
        // ignored and the copy goes on.
        return listener != null && !listener.onBytesCopied(value, size)
                && 100 * value / size < PROGRESS_PERCENT;
    }
}
