/*
 * Collects the bytes of one NAL unit type behind a three-byte 0,0,1 start-code prefix. startUnit
 * arms the buffer when the given type matches, appendData copies bytes only while it is armed, and
 * discardTo ends the unit and sets complete. complete stays set until reset or the next matching
 * startUnit.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class NalUnitBuffer {
    
    public byte[] buffer;
    public boolean complete;
    public int bufferLength;
    public final int nalUnitType;
    public boolean started;
    
    public NalUnitBuffer( int nalUnitType, int initialCapacity ) {
        this.nalUnitType = nalUnitType;
        this.buffer = new byte[initialCapacity + 3];
        // Bytes 0 and 1 are already 0 from allocation, so the array starts with 0,0,1; startUnit
        // sets bufferLength to 3 to keep that prefix.
        this.buffer[2] = 1;
    }
    
    public void appendData( byte[] data, int offset, int end ) {
        if( !started ) return;
        
        int length = end - offset;
        if( buffer.length < bufferLength + length ) {
            // Grows to twice the required size; for example, a 10-byte buffer holding 8 bytes that
            // receives 5 more becomes 26 bytes.
            buffer = Arrays.copyOf( buffer, ( bufferLength + length ) * 2 );
        }
        
        System.arraycopy( data, offset, buffer, bufferLength, length );
        bufferLength += length;
    }
    
    public boolean discardTo( int discardLength ) {
        if( !started ) {
            return false;
        }
        // Trims discardLength bytes from the end of the collected data.
        bufferLength -= discardLength;
        started = false;
        complete = true;
        return true;
    }
    
    public boolean isComplete() {
        return complete;
    }
    
    public void reset() {
        started = false;
        complete = false;
    }
    
    public void startUnit( int unitStartCode ) {
        // Guava's checkState throws IllegalStateException if a unit is already in progress.
        Preconditions.checkState( !started );
        started = unitStartCode == nalUnitType;
        if( started ) {
            bufferLength = 3;
            complete = false;
        }
    }
}
