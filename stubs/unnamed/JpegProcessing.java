// Stand-in for CameraX's Image2JpegBytes (package-private in androidx.camera.core.imagecapture), written from
// JpegPacketInput: only its input value type, an image packet and a JPEG quality.
package unnamed;

import androidx.camera.core.processing.Packet;

public final class JpegProcessing {
    public abstract static class Input {
        public abstract Packet getPacket();

        public abstract int getJpegQuality();
    }
}
