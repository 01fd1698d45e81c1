/*
 * Immutable value that pairs a camera packet with a JPEG quality number as input for JPEG
 * processing. The constructor refuses a null packet, so equals, hashCode and toString can use the
 * packet without null checks.
 */
package unnamed;

import androidx.camera.core.processing.Packet;

public final class JpegPacketInput extends JpegProcessing.Input {
    public final Packet packet;
    public final int jpegQuality;

    public JpegPacketInput(Packet packet, int jpegQuality) {
        if(packet == null) {
            Failures.nullPointer("Null packet");
            // If the failure helper returns instead of throwing, throw null still raises a
            // NullPointerException.
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        // Compares through the Input accessors, so this object can equal any other Input
        // implementation that holds an equal packet and the same quality.
        if(other instanceof JpegProcessing.Input) {
            JpegProcessing.Input input = (JpegProcessing.Input)other;
            if(this.packet.equals(input.getPacket()) && this.jpegQuality == input.getJpegQuality()) {
                return true;
            }
        }
        return false;
    }

    @Override  // unnamed.JpegProcessing$Input
    public int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override  // unnamed.JpegProcessing$Input
    public Packet getPacket() {
        return this.packet;
    }

    @Override
    public int hashCode() {
        return (this.packet.hashCode() ^ 1000003) * 1000003 ^ this.jpegQuality;
    }

    @Override
    public String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + "}";
    }
}
