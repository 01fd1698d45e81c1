// Stand-in for CameraX's CameraCaptureMetaData.FlashState as the copied camera code reads it: toFlashState() gives ImageInfo's FLASH_STATE_* number.
package unnamed;

public enum FlashValue {
    UNKNOWN(0), NONE(1), READY(2), FIRED(3);

    private final int flashState;

    FlashValue(int flashState) { this.flashState = flashState; }

    public int toFlashState() { return flashState; }
}
