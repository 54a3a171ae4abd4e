/*
 * Abstract holder types for a chunked container. The header and descriptor types carry start/end
 * or offset/length pairs, and the index carries a single offset. The stream reader declares three
 * abstract read calls that return those holders, plus public cursor, length and state fields for
 * subclasses to fill in.
 */
package unnamed;

import java.io.IOException;

public interface ContainerTypes {
    public abstract class ChunkHeader {
        public static final int KIND_NONE = 0;
        public static final int KIND_LAST = 5;
        /**
         * This FLAG_SEEK is 1, while StreamReader.FLAG_SEEK is 1 << 1 (2), so the two same-named
         * constants are not interchangeable.
         */
        public static final int FLAG_SEEK = 1;

        public long startOffset;
        public long endOffset;
    }

    public abstract class ChunkDescriptor {
        public static final int KIND_ONE = 1;
        public static final int KIND_SECOND = 2;

        public long indexOffset;
        public long indexLength;
        public long dataOffset;
        public long dataLength;
    }

    public abstract class ChunkIndex {
        public long offset;
    }

    public abstract class StreamReader {
        /**
         * FLAG_READ and FLAG_SEEK sit on separate bits (1 and 2), so both can be held in flags at
         * once. MODE_SECOND is a plain value compared against mode.
         */
        public static final int FLAG_READ = 1;
        public static final int FLAG_SEEK = 1 << 1;
        public static final int MODE_SECOND = 2;

        public int headerSize;
        public int flags;
        public int version;

        public abstract unnamed.ContainerTypes.ChunkDescriptor readDescriptor(long offset) throws IOException;

        public abstract unnamed.ContainerTypes.ChunkHeader readHeader(long offset, int length) throws IOException;

        public abstract unnamed.ContainerTypes.ChunkIndex readIndex(int length) throws IOException;

        public long position;
        public long length;
        public int state;
        public int count;
        public boolean finished;

        public int mode;
    }
}
