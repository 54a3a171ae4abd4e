/*
 * Reads one index entry, a pair of 4-byte offsets at slot id in a table that starts at
 * startOffset. The byte order is big-endian once the reader is finished and little-endian
 * otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends ContainerTypes.ChunkHeader {
    public IndexEntry(ByteBufferReader in, ContainerTypes.StreamReader reader, long startOffset, int id) throws IOException {
        super();
        ByteBuffer chunkBuffer = ByteBuffer.allocate(4);
        chunkBuffer.order(reader.finished ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // each entry is 8 bytes: two 4-byte values
        this.startOffset = in.readAt(chunkBuffer, startOffset + (id) * 8);
        this.endOffset = in.readAt(chunkBuffer, startOffset + (id) * 8 + 4);
    }
}
