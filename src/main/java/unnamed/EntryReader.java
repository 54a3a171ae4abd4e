/*
 * Reads one fixed-size table entry's four 32-bit fields at an offset derived from the entry index.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryReader extends ContainerTypes.ChunkDescriptor {


    /**
     * The entry offset is table start plus entryId times entry size: with length 64, flags 24 and
     * entryId 2 it is 112, so the fields come from 112, 116, 120 and 132, skipping bytes 124 to
     * 131.
     */
    public EntryReader(ByteBufferReader reader, ContainerTypes.StreamReader streamReader, long entryId) throws IOException {
        // 分配4字节缓冲区用于读取32位整数
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // 根据流读取器的配置设置字节序（大端或小端）
        ByteOrder order = streamReader.finished ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        // 计算表项在文件中的起始偏移位置
        long entryOffset = streamReader.length + (entryId * streamReader.flags);
        // 从偏移位置读取索引偏移量（前4字节）
        this.indexOffset = reader.readAt(buffer, entryOffset);
        // 从偏移位置+4字节读取数据偏移量
        this.dataOffset = reader.readAt(buffer, 4 + entryOffset);
        // 从偏移位置+8字节读取索引长度
        this.indexLength = reader.readAt(buffer, 8 + entryOffset);
        // 从偏移位置+20字节读取数据长度
        this.dataLength = reader.readAt(buffer, 20 + entryOffset);
    }
}
