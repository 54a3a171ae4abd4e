/*
 * Reads a fixed set of header values from a byte source in a chosen byte order, then serves as a
 * factory that gives the same reader and itself to three per-entry reader types. The constructor
 * does all of the header reading, so those fields are set before any readDescriptor, readHeader or
 * readIndex call. Shorts come from offsets 16 and 42 to 50, and ints from offsets 28 and 32.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ContainerTypes.StreamReader {
	private final ByteBufferReader reader;

	public ElfFile(boolean bigEndian, ByteBufferReader byteBufferReader) throws IOException {
		this.finished = bigEndian;
		this.reader = byteBufferReader;
		ByteBuffer allocate = ByteBuffer.allocate(4);
		// One 4-byte scratch buffer carries the byte order for every read below, and the bigEndian
		// flag is also kept in finished.
		allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// 按固定偏移读取文件头中的各字段
		this.headerSize = byteBufferReader.readShort(allocate, 16L);
		this.length = byteBufferReader.readInt(allocate, 28L);
		this.position = byteBufferReader.readInt(allocate, 32L);
		this.flags = byteBufferReader.readShort(allocate, 42L);
		this.state = byteBufferReader.readShort(allocate, 44L);
		this.mode = byteBufferReader.readShort(allocate, 46L);
		this.count = byteBufferReader.readShort(allocate, 48L);
		this.version = byteBufferReader.readShort(allocate, 50L);
	}

	@Override
	public ContainerTypes.ChunkDescriptor readDescriptor(long j) throws IOException {
		return new EntryReader(this.reader, this, j);
	}

	@Override
	public ContainerTypes.ChunkHeader readHeader(long j, int i) throws IOException {
		return new IndexEntry(this.reader, this, j, i);
	}

	@Override
	public ContainerTypes.ChunkIndex readIndex(int i) throws IOException {
		return new ChunkIndexReader(this.reader, this, i);
	}
}
