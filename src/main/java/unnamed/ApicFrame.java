/*
 * Holds an ID3 frame with id APIC that carries a picture's MIME type, description, picture type
 * code and raw bytes, and gives it value equality over all four fields. writeTo passes only the
 * bytes and the type code to the writer buffer, so mimeType and description are used only by
 * equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String description;
    public final byte[] pictureData;
    public final int pictureType;
    public final String mimeType;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override // unnamed.Id3Frame
    public void writeTo(Id3TagWriter.Buffer2 id3) {
        id3.write(this.pictureData, this.pictureType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame other = (ApicFrame) obj;
        // The byte arrays are compared by content, not by reference, so two frames with equal
        // fields and separately allocated pictures are equal.
        return this.pictureType == other.pictureType && Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.description, other.description) && Arrays.equals(this.pictureData, other.pictureData);
    }

    public int hashCode() {
        // Combines the fields in the order pictureType, mimeType, description, pictureData,
        // starting from seed 17 (527 is 17 * 31) and multiplying by 31 at each step. Null strings
        // count as 0, and Arrays.hashCode agrees with the Arrays.equals used in equals.
        int result = 527 + this.pictureType;
        String str = this.mimeType;
        int result2 = ((31 * result) + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        return (result2 + (str2 != null ? str2.hashCode() : 0)) * 31 + Arrays.hashCode(this.pictureData);
    }

    public String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
