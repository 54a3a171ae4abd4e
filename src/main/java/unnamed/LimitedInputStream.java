/*
 * Wraps another input stream and passes every read, skip, mark, reset and close straight to it.
 * Only available is overridden, so it returns a fixed length instead of the delegate's value.
 * Reads are not cut off at that length, so the delegate decides where the stream ends.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    private final InputStream delegate;
    /**
     * The value is set once, so it stays the same however many bytes have been read or skipped.
     */
    private final int length;

    public LimitedInputStream(InputStream inputStream, int length) {
        this.delegate = inputStream;
        this.length = length;
    }

    // Always reports the length given at construction, not the delegate's count
    @Override
    public int available() {
        return this.length;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        return this.delegate.read();
    }

    @Override
    public void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return this.delegate.skip(n);
    }

    /**
     * This forwards directly, so the delegate's own bulk read runs instead of InputStream's
     * default, which calls read() once per byte.
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return this.delegate.read(buffer);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return this.delegate.read(b, off, len);
    }
}
