// Stand-in for ReLinker's ElfParser as the copied ELF headers use it: the served parser
// (com.getkeepsafe.relinker.elf.ElfParser) with its protected field readers opened to them.
package unnamed;

import com.getkeepsafe.relinker.elf.ElfParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ElfFileReader extends ElfParser {
    public ElfFileReader(File file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        return super.readLong(buffer, offset);
    }

    @Override
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        return super.readWord(buffer, offset);
    }

    @Override
    public int readHalf(ByteBuffer buffer, long offset) throws IOException {
        return super.readHalf(buffer, offset);
    }
}
