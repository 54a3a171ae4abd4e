/*
 * Builds a chunk index entry whose offset is read as an 8-byte value at a computed position.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EndianReader extends ContainerTypes.ChunkIndex {

    public EndianReader(ByteBufferReader byteBufferReader, ContainerTypes.StreamReader containerReader, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(containerReader.finished ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Byte order follows the reader's finished flag; entry i is read at position + i * mode +
        // 44, for example 0 + 2*16 + 44 = 76.
        this.offset = byteBufferReader.readAt(allocate, containerReader.position + ((long) (i * containerReader.mode)) + 44);
    }

}
