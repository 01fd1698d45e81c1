/*
 * Assembles Ogg packets from pages, one packet per successful readPacket call, into a reused
 * buffer. State is kept between calls: segmentIndex is the next lacing entry to read on the
 * current page, or -1 when a new page header must be read first, and packetComplete tells the next
 * call to empty the buffer before it starts. readLacingSize sums the lacing values of the segments
 * that make up one packet and records how many it used in segmentsRead, which readPacket then uses
 * to move segmentIndex forward. reset puts everything back to the state before the first page.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorUtil;
import java.io.IOException;
import java.util.Arrays;

public final class OggPacketReader {

    public final ParsableByteArray packetBuffer = new ParsableByteArray(new byte[65025], 0);
    public final PageHeader pageHeader = new PageHeader();
    public int segmentIndex = -1;
    public int segmentsRead;

    public boolean packetComplete;

    /**
     * Adds lacing values from startIndex until one is below 255 or the segment table runs out. For
     * example, values 255, 255, 10 give a size of 520 with segmentsRead 3. If the table ends on
     * 255, the sum is only part of a packet that goes on in the next page.
     */
    public final int readLacingSize(int startIndex) {
        segmentsRead = 0;
        int size = 0;
        while (segmentsRead + startIndex < pageHeader.segmentCount) {
            final int lacingSize = pageHeader.lacingValues[startIndex + segmentsRead];
            size += lacingSize;
            segmentsRead++;
            if (lacingSize != 255) {
                break;
            }
        }
        return size;
    }

    public PageHeader getPageHeader() {
        return pageHeader;
    }

    public ParsableByteArray getPacketBuffer() {
        return packetBuffer;
    }

    public boolean readPacket(androidx.media3.extractor.ExtractorInput input) throws IOException {
        // Only a null input is rejected here; other argument checks are left to the reads.
        Preconditions6.checkArgument(input != null);
        if (packetComplete) {
            packetComplete = false;
            packetBuffer.reset(0);
        }
        while (!packetComplete) {
            if (segmentIndex < 0) {
                // We're at the start of the first segment being read as part of the packet.
                if (!pageHeader.readPageHeader(input) || !pageHeader.readSegmentTable(input, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int segmentLength = pageHeader.headerSize;
                // Header flag bit 1 marks a page that begins with the tail of a packet from the
                // page before. With an empty buffer there is no start of that packet to join, so
                // those bytes are skipped together with the header.
                if ((pageHeader.flags & 1) == 1 && packetBuffer.limit() == 0) {
                    // The first lacing values belong to a continued packet; skip over them.
                    segmentLength += readLacingSize(0);
                    segmentIndex += segmentsRead;
                }
                if (!ExtractorUtil.skipFullyQuietly(input, segmentLength)) {
                    return false;
                }
                this.segmentIndex = segmentIndex;
            }
            // The segmentIndex read here is the field, since the local declared inside the if
            // block is out of scope.
            int size = readLacingSize(segmentIndex);
            int segmentIndex = this.segmentIndex + segmentsRead;
            if (size > 0) {
                packetBuffer.ensureCapacity(packetBuffer.limit() + size);
                if (!ExtractorUtil.readFullyQuietly(
                    input, packetBuffer.getData(), packetBuffer.limit(), size)) {
                    return false;
                }
                packetBuffer.setLimit(packetBuffer.limit() + size);
                // The packet ends when the last lacing value read is below 255; if it is 255 the
                // loop goes on, and may read further pages.
                packetComplete = pageHeader.lacingValues[segmentIndex - 1] != 255;
            }
            // When every segment of the page has been used, -1 makes the next iteration read a new
            // page header.
            if (segmentIndex == pageHeader.segmentCount) {
                segmentIndex = -1;
            }
            this.segmentIndex = segmentIndex;
        }
        return true;
    }

    public void reset() {
        pageHeader.reset();
        packetBuffer.reset(0);
        segmentIndex = -1;
        packetComplete = false;
    }

    /**
     * Brings the backing array to a length of 65025 when it is anything else, copying the bytes up
     * to limit. A larger array is shrunk to max(65025, limit), so the current data is never cut.
     */
    public void ensureBufferCapacity() {
        if (packetBuffer.getData().length == 65025) {
            return;
        }
        // Ogg packets can be a maximum size of 255 * 255 = 65025 bytes.
        final int bufferSize = Math.max(65025, packetBuffer.limit());
        packetBuffer.reset(Arrays.copyOf(packetBuffer.getData(), bufferSize), packetBuffer.limit());
    }
}
