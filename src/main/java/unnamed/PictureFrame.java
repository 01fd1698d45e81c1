/*
 * Holds a picture block from media metadata, decoded from a byte buffer in a fixed field order.
 * fromData reads each number and length prefix as a 4-byte int and builds the frame, and
 * populateMediaMetadata later hands only the picture bytes and type to the MediaMetadata builder
 * as artwork. equals and hashCode cover every field, comparing the picture bytes by content.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements androidx.media3.common.Metadata.Entry {

  public final int pictureType;
  public final String mimeType;
  public final String description;
  public final int width;
  public final int height;
  public final int colorDepth;
  public final int colorCount;
  public final byte[] pictureData;

  public PictureFrame(
      int pictureType,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.pictureData = pictureData;
  }

  /**
   * Layout: type, mime length and US-ASCII mime text, description length and text, width, height,
   * color depth, color count, data length, data; a mime length of 9 followed by image/png reads
   * those 9 bytes before the description length.
   */
  public static PictureFrame fromData(androidx.media3.common.util.ParsableByteArray data) {
    int pictureType = data.readInt();
    // The mime text is normalized before it is stored, so equals compares normalized values.
    String mimeType = androidx.media3.common.MimeTypes.normalizeMimeType(data.readString(data.readInt(), StandardCharsets.US_ASCII));
    // No charset is given, so the description uses readString's default charset, unlike the mime
    // type.
    String description = data.readString(data.readInt());
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int pictureDataLength = data.readInt();
    // The length is compared with the whole backing array, and a negative length is rejected here
    // rather than failing at array allocation.
    if (pictureDataLength < 0 || pictureDataLength > data.getData().length) {
      throw new IllegalArgumentException("Invalid picture data length: " + pictureDataLength);
    }
    byte[] pictureData = new byte[pictureDataLength];
    data.readBytes(pictureData, 0, pictureDataLength);

    return new PictureFrame(
        pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  @Override
  public void populateMediaMetadata(androidx.media3.common.MediaMetadata.Builder builder) {
    // Dimensions, color fields and description never reach the builder.
    builder.maybeSetArtworkData(pictureData, pictureType);
  }

  @Override
  public String toString() {
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    PictureFrame other = (PictureFrame) obj;
    return pictureType == other.pictureType
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Seeded with 17 and folded with 31 per field in the same order as equals, so equal frames
    // hash alike; the array is hashed by content.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + mimeType.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + colorDepth;
    result = 31 * result + colorCount;
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }
}
