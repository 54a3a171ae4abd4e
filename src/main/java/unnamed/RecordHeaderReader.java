/*
 * Reads one fixed-layout entry into the inherited descriptor fields, in the byte order chosen by
 * the finished flag. The entry starts at length plus chunkIndex times flags, e.g. 64 + 2 × 48 =
 * 160. It reads an int at +0 and longs at +8, +16 and +40.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordHeaderReader extends ContainerTypes.ChunkDescriptor {

    public RecordHeaderReader(ByteBufferReader bb, ContainerTypes.StreamReader currentStreamReader, long chunkIndex) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(currentStreamReader.finished ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offsetChunk = currentStreamReader.length + chunkIndex * currentStreamReader.flags;
        indexOffset = bb.readInt(byteBuffer, offsetChunk);
        dataOffset = bb.readLong(byteBuffer, offsetChunk + 8);
        indexLength = bb.readLong(byteBuffer, offsetChunk + 16);
        dataLength = bb.readLong(byteBuffer, offsetChunk + 40);
    }

}
