/*
 * Reads the fields of a 64-bit ELF file header through an ElfFileReader during construction. The
 * object then serves as the factory for the matching 64-bit dynamic, program and section header
 * readers, each given this reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.getkeepsafe.relinker.elf.Dynamic64Structure;
import com.getkeepsafe.relinker.elf.Elf;
import com.getkeepsafe.relinker.elf.Program64Header;
import com.getkeepsafe.relinker.elf.Section64Header;

public class ElfHeader64 extends Elf.Header {
  public final ElfFileReader reader;

  public ElfHeader64(boolean is64Bit, ElfFileReader reader) throws IOException {
    // The constructor flag sets bigEndian and chooses the byte order: true reads big-endian, false
    // reads little-endian.
    this.bigEndian = is64Bit;
    this.reader = reader;
    // One 8-byte buffer is reused for every field read below.
    ByteBuffer bb = ByteBuffer.allocate(8);
    bb.order(is64Bit ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Offsets follow the 64-bit ELF header layout: type at 16, program and section table offsets
    // at 32 and 40, entry sizes, counts and the name-table index from 54 to 62.
    this.type = reader.readHalf(bb, 16);
    this.phoff = reader.readLong(bb, 32);
    this.shoff = reader.readLong(bb, 40);
    this.phentsize = reader.readHalf(bb, 54);
    this.phnum = reader.readHalf(bb, 56);
    this.shentsize = reader.readHalf(bb, 58);
    this.shnum = reader.readHalf(bb, 60);
    this.shstrndx = reader.readHalf(bb, 62);
  }

  @Override
  public Elf.DynamicStructure getDynamicStructure(long offset, int iNode) throws IOException {
    return new Dynamic64Structure(this.reader, this, offset, iNode);
  }

  @Override
  public Elf.ProgramHeader getProgramHeader(long offset) throws IOException {
    return new Program64Header(this.reader, this, offset);
  }

  @Override
  public Elf.SectionHeader getSectionHeader(int sectionId) throws IOException {
    return new Section64Header(this.reader, this, sectionId);
  }
}
