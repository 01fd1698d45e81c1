/*
 * Callback contract for an EBML element reader: the reader asks getElementType how to decode each
 * id, then reports the decoded value through the matching typed callback, and brackets master
 * elements with start and end calls.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface EbmlListener {

    public abstract int getElementType(int id);

    public abstract boolean isLevel1Element(int id);

    public abstract void integerElement(int id, long value) throws ParserException;

    public abstract void floatElement(int id, double value) throws ParserException;

    public abstract void stringElement(int id, String value) throws ParserException;

    public abstract void startMasterElement(int id, long contentPosition, long contentSize)
            throws ParserException;

    public abstract void endMasterElement(int id) throws ParserException;

    public abstract void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException;
}
