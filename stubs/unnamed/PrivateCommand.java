// Stand-in for media3's scte35 PrivateCommand under the name SectionDecoder calls (its parseFromSection is package-private):
// a SCTE-35 private command, a 32-bit identifier followed by the command's remaining bytes.
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;

public final class PrivateCommand implements Metadata.Entry {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.commandBytes = commandBytes;
    }

    public static PrivateCommand parse(ParsableByteArray sectionData, int commandLength, long ptsAdjustment) {
        long identifier = sectionData.readUnsignedInt();
        byte[] privateBytes = new byte[commandLength - 4];
        sectionData.readBytes(privateBytes, 0, privateBytes.length);
        return new PrivateCommand(identifier, privateBytes, ptsAdjustment);
    }
}
