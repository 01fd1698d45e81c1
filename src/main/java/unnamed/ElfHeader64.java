package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfHeader {
  public final ElfReader reader;

  /**
   * Reads every header field at a fixed byte offset through reader, sharing one 8-byte buffer
   * whose byte order is picked from is64Bit.
   */
  public ElfHeader64(boolean is64Bit, ElfReader reader) throws IOException {
    this.is64Bit = is64Bit;
    this.reader = reader;
    ByteBuffer bb = ByteBuffer.allocate(8);
    bb.order(is64Bit ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    this.type = reader.readHalf(bb, 16);
    this.programHeaderOffset = reader.readAddress(bb, 32);
    this.sectionHeaderOffset = reader.readAddress(bb, 40);
    this.programHeaderEntrySize = reader.readHalf(bb, 54);
    this.programHeaderCount = reader.readHalf(bb, 56);
    this.sectionHeaderEntrySize = reader.readHalf(bb, 58);
    this.sectionHeaderCount = reader.readHalf(bb, 60);
    this.sectionNameTableIndex = reader.readHalf(bb, 62);
  }

  /**
   * Each open method hands this header and the same reader to the object it creates.
   */
  @Override
  public ElfSection openSection(long offset, int iNode) throws IOException {
    return new ElfSectionImpl(this.reader, this, offset, iNode);
  }

  @Override
  public ElfProgramHeader openProgramHeader(long offset) throws IOException {
    return new ElfProgramHeaderImpl(this.reader, this, offset);
  }

  @Override
  public ElfSymbolTable openSymbolTable(int sectionId) throws IOException {
    return new ElfSymbolTableImpl(this.reader, this, sectionId);
  }
}
