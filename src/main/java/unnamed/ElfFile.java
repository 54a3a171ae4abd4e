package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ContainerTypes.StreamReader {
	private final ByteBufferReader reader;

	public ElfFile(boolean bigEndian, ByteBufferReader byteBufferReader) throws IOException {
		this.bigEndian = bigEndian;
		this.reader = byteBufferReader;
		ByteBuffer allocate = ByteBuffer.allocate(4);
		allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// 按固定偏移读取文件头中的各字段
		this.elfType = byteBufferReader.readShort(allocate, 16L);
		this.programHeaderOffset = byteBufferReader.readInt(allocate, 28L);
		this.sectionHeaderOffset = byteBufferReader.readInt(allocate, 32L);
		this.programHeaderEntrySize = byteBufferReader.readShort(allocate, 42L);
		this.programHeaderCount = byteBufferReader.readShort(allocate, 44L);
		this.sectionHeaderEntrySize = byteBufferReader.readShort(allocate, 46L);
		this.sectionHeaderCount = byteBufferReader.readShort(allocate, 48L);
		this.sectionNameIndex = byteBufferReader.readShort(allocate, 50L);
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
