package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 32-bit ELF section header's info word (the 64-bit twin is EndianReader). */
public class ChunkIndexReader extends ContainerTypes.ChunkIndex {
    public ChunkIndexReader(ByteBufferReader reader, ContainerTypes.StreamReader streamReader, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(streamReader.finished ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.offset = reader.readAt(buffer, streamReader.position + ((long) index * streamReader.mode) + 28);
    }
}
