/*
 * Peeks at the box headers at the start of an MP4-style stream, without consuming input, to judge
 * whether it should be accepted. sniffBoxes walks the boxes inside a search window, entering
 * container boxes, skipping the payload of others, and checking ftyp brands against the known
 * list. It returns null when a known brand was found and the fragmentation matches what the caller
 * expects; otherwise it returns a SniffFailure naming the reason. sniff expects a fragmented file,
 * while sniffWithOptions expects an unfragmented one and can also accept one extra brand.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.Mp4Box;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.AtomSizeTooSmallSniffFailure;
import androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure;
import androidx.media3.extractor.mp4.UnsupportedBrandsSniffFailure;
import java.io.IOException;

public abstract class Mp4Sniffer2 {
    // Brands: isom, iso2-iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42, 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6,
    // M4V, M4A, f4v, kddi, M4VP, qt, MSNV, dby1, isml, piff
    public static final int[] knownBoxTypes = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790,
            1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122,
            862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600,
            1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * Matches in three ways: any value whose upper three bytes equal the fixed prefix, whatever
     * the last byte; one extra brand, only when acceptHeic is set; or an exact entry in
     * knownBoxTypes.
     */
    public static boolean isKnownBoxType(int boxType, boolean acceptHeic) {
        if (boxType >>> 8 == 3368816) {
            return true;
        }
        if (boxType == 1751476579 && acceptHeic) {
            return true;
        }
        for (int i : knownBoxTypes) {
            if (i == boxType) {
                return true;
            }
        }
        return false;
    }

    public static SniffFailure sniff(ExtractorInput extractorInput) throws IOException {
        return sniffBoxes(extractorInput, true, false);
    }

    public static SniffFailure sniffWithOptions(ExtractorInput extractorInput, boolean acceptHeic) throws IOException {
        return sniffBoxes(extractorInput, false, acceptHeic);
    }

    public static SniffFailure sniffBoxes(ExtractorInput extractorInput, boolean fragmented, boolean acceptHeic) throws IOException {
        long length = extractorInput.getLength();
        // i is 0 only when the input reports -1, meaning the length is unknown.
        int i = length < -1L ? -1 : length == -1L ? 0 : 1;
        // Caps the window at 4096 bytes: a 1000-byte file is searched in full, while a 10 MB file
        // or one of unknown length starts with 4096.
        int bytesToSearch = (int) (i != 0 && length <= 4096L ? length : 4096L);
        ParsableByteArray parsableByteArray = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched >= bytesToSearch) {
                isFragmented = false;
                break;
            }
            parsableByteArray.reset(8);
            // Running out of input ends the walk as unfragmented instead of throwing, because end
            // of input is allowed on this peek.
            if (!extractorInput.peekFully(parsableByteArray.getData(), 0, 8, true)) {
                isFragmented = false;
                break;
            }
            long atomSize = parsableByteArray.readUnsignedInt();
            int atomType = parsableByteArray.readInt();
            int headerSize;
            // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (atomSize == 1L) {
                extractorInput.peekFully(parsableByteArray.getData(), 8, 8);
                headerSize = 16;
                parsableByteArray.setLimit(16);
                atomSize = parsableByteArray.readUnsignedLongToLong();
            } else {
                if (atomSize == 0L) {// atom size = rest of file
                    long fileLength = extractorInput.getLength();
                    if (fileLength != -1L) {
                        // The peek position already sits past the 8-byte header, so 8 is added
                        // back: in a 5000-byte file with this header at 1000, the size is 5000 -
                        // 1008 + 8 = 4000.
                        atomSize = fileLength - extractorInput.getPeekPosition() + 8L;
                    }
                }
                headerSize = 8;
            }
            long j2 = headerSize;
            if (atomSize < j2) {
                // One box type with an 8-byte header is let through, its size raised to the header
                // size, so it is treated as empty.
                if (atomType != 1718773093 || headerSize != 8) {
                    // Illegal payload length.
                    return new AtomSizeTooSmallSniffFailure(atomType, atomSize, headerSize);
                }
                atomSize = j2;
            }
            bytesSearched += headerSize;
            if (atomType == Mp4Box.TYPE_moov || atomType == Mp4Box.TYPE_uuid) {
                // moov/uuid: extend the search by the atom's size
                bytesToSearch += (int) atomSize;
                if (i != 0 && bytesToSearch > length) {
                    bytesToSearch = (int) length;
                }
                if (atomType == Mp4Box.TYPE_moov) {
                    // moov is not skipped, so its children are read as the next headers; uuid
                    // falls through and its payload is skipped.
                    continue;
                }
            }
            if (atomType == Mp4Box.TYPE_trak || atomType == Mp4Box.TYPE_mdia || atomType == Mp4Box.TYPE_minf) {
                continue;
            }
            if (atomType == Mp4Box.TYPE_moof || atomType == Mp4Box.TYPE_mvex) {
                isFragmented = true;
                break;
            }
            if (atomType == Mp4Box.TYPE_mdat) {
                foundGoodFileType = true;
            }
            // Stops on a very large stbl, or when the payload would cross the window: after an
            // 8-byte header with bytesSearched at 8, a 5000-byte box gives 8 + 4992 = 5000, which
            // is at least 4096.
            if ((atomType == Mp4Box.TYPE_stbl && atomSize > 1000000L) || bytesSearched + atomSize - j2 >= bytesToSearch) {
                isFragmented = false;
                break;
            }
            int atomDataSize = (int) (atomSize - j2);
            bytesSearched += atomDataSize;
            if (atomType == Mp4Box.TYPE_ftyp) {
                // ftyp: check the major and compatible brands
                if (atomDataSize < 8) {
                    // ftyp needs 8 data bytes: 4 for the major brand and 4 for the field skipped
                    // below.
                    return new AtomSizeTooSmallSniffFailure(atomType, atomDataSize, 8);
                }
                parsableByteArray.reset(atomDataSize);
                extractorInput.peekFully(parsableByteArray.getData(), 0, atomDataSize);
                int brand = parsableByteArray.readInt();
                if (isKnownBoxType(brand, acceptHeic)) {
                    foundGoodFileType = true;
                }
                parsableByteArray.skipBytes(4);
                // Example: 24 data bytes leave 16 after the major brand and the skipped 4, so
                // there are 4 compatible brands.
                int compatibleBrandCount = parsableByteArray.bytesLeft() / 4;
                int[] compatibleBrands;
                // Compatible brands are read only when no known brand has been found yet, stopping
                // at the first known one; otherwise the array stays null.
                if (!foundGoodFileType && compatibleBrandCount > 0) {
                    compatibleBrands = new int[compatibleBrandCount];
                    for (int i2 = 0; i2 < compatibleBrandCount; i2++) {
                        compatibleBrands[i2] = parsableByteArray.readInt();
                        if (isKnownBoxType(compatibleBrands[i2], acceptHeic)) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (!foundGoodFileType) {
                    return new UnsupportedBrandsSniffFailure(brand, compatibleBrands);
                }
                // peekFully already moved the peek position past the ftyp payload, so the advance
                // below must not run for it.
                continue;
            }
            if (atomDataSize != 0) {
                extractorInput.advancePeekPosition(atomDataSize);
            }
        }
        if (!foundGoodFileType) {
            return NoBrand.INSTANCE;
        } else if (fragmented != isFragmented) {
            return isFragmented ? IncorrectFragmentationSniffFailure.FILE_FRAGMENTED : IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED;
        } else {
            return null;
        }
    }
}
