/*
 * Decodes one section into Metadata holding AppInfoTable entries. Each entry pairs a one-byte
 * service type with a service string and a provider string joined together. decode checks the
 * buffer's first byte against 0x74 and hands the backing array to parseServiceDescriptions, which
 * walks nested length-prefixed loops: entries, then descriptors within each entry. Each loop bound
 * is a byte position computed from a length field, and the cursor is reset to that bound after
 * each descriptor and each entry, so unknown or partly read content is skipped rather than
 * misaligning later reads.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Parses a service descriptors section.
 */
public final class ServiceDescriptionParser extends SimpleMetadataDecoder {
    /**
     * Parses a service descriptors section.
     *
     * @param bitArray The data being parsed.
     * @return The parsed entries, or null if there are none.
     */
    public static Metadata parseServiceDescriptions(ParsableBitArray bitArray) {
        // When called from decode, reading starts at bit 0, so these 12 bits span the table byte
        // already checked there plus four more bits.
        bitArray.skipBits(/* numBits= */ 12);
        int sectionLength = bitArray.readBits(/* numBits= */ 12);
        // Leaves out the trailing four bytes; for example, at byte position 3 with a length of 30,
        // the entry loop runs only while the position is below 29.
        int sectionEnd = bitArray.getBytePosition() + sectionLength - /* crc= */ 4;

        bitArray.skipBits(/* numBits= */ 44);

        int commonDescriptorsLength = bitArray.readBits(/* numBits= */ 12);
        bitArray.skipBytes(commonDescriptorsLength);

        bitArray.skipBits(/* numBits= */ 16);

        ArrayList<AppInfoTable> serviceDescriptions = new ArrayList<>();
        while (bitArray.getBytePosition() < sectionEnd) {
            String service = null;
            bitArray.skipBits(/* numBits= */ 48);
            int serviceType = bitArray.readBits(/* numBits= */ 8);
            bitArray.skipBits(/* numBits= */ 4);
            int descriptorsLoopLength = bitArray.readBits(/* numBits= */ 12);
            int positionEndOfLoop = bitArray.getBytePosition() + descriptorsLoopLength;
            String provider = null;
            while (bitArray.getBytePosition() < positionEndOfLoop) {
                int tag = bitArray.readBits(/* numBits= */ 8);
                int len = bitArray.readBits(/* numBits= */ 8);
                int positionEndOfDescriptor = bitArray.getBytePosition() + len;
                if (tag == 2) {
                    int type = bitArray.readBits(/* numBits= */ 16);
                    bitArray.skipBits(/* numBits= */ 8);
                    if (type == 3) {
                        while (bitArray.getBytePosition() < positionEndOfDescriptor) {
                            // Each pass reads an 8-bit length and then that many ASCII bytes;
                            // later passes overwrite service, so the last string in the descriptor
                            // wins.
                            service = bitArray.readBytesAsString(/* numBytes= */bitArray.readBits(8), StandardCharsets.US_ASCII);
                            int subServices = bitArray.readBits(8);
                            for (int k = 0; k < subServices; ++k) {
                                // The length of the bytes that follow.
                                int subLength = bitArray.readBits(8);
                                bitArray.skipBytes(subLength);
                            }
                        }
                    }
                } else if (tag == 21) {
                    provider = bitArray.readBytesAsString(len, StandardCharsets.US_ASCII);
                }

                // Multiplies by Byte.SIZE because setPosition takes a bit offset, realigning after
                // descriptors whose body was skipped or only partly read.
                bitArray.setPosition(/* newbyteindex= */ positionEndOfDescriptor * Byte.SIZE);
            }

            bitArray.setPosition(/* newbyteindex= */ positionEndOfLoop * Byte.SIZE);

            // Entries lacking either string are dropped, but the cursor has already moved past
            // them, so the next entry still starts in the right place.
            if (service == null || provider == null) {
                continue;
            }

            serviceDescriptions.add(new AppInfoTable(serviceType, service + provider));
        }

        // Returns null rather than an empty Metadata when no entry had both strings.
        if (serviceDescriptions.isEmpty()) {
            return null;
        } else {
            return new Metadata(serviceDescriptions);
        }
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // ByteBuffer.get advances the buffer's position, but the bit array below reads the backing
        // array from its start, so this byte is read again there.
        int tableId = buffer.get();

        if (tableId != 0x74) {
            return null;
        }

        return parseServiceDescriptions(new ParsableBitArray(buffer.array(), buffer.limit()));
    }
}
