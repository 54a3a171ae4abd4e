package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads unsigned ELF values at file offsets, in the byte order of the buffer that it is handed. */
public class ByteBufferReader {

    private final FileChannel channel;

    public ByteBufferReader(FileChannel channel) {
        this.channel = channel;
    }

    /** A 2-byte half word. */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xffff;
    }

    /** A 4-byte word. */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xffffffffL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    /** A word, or a long when the buffer holds 8 bytes. */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        return buffer.capacity() >= 8 ? readLong(buffer, offset) : readInt(buffer, offset);
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int n = channel.read(buffer, offset + read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        buffer.position(0);
    }
}
