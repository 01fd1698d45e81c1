// Stand-in for zxing-embedded's CameraInstance as the copy names it; only the members the copied code calls.
package unnamed;

public interface CameraManager {
    void requestPreviewFrame(ResultCallback3 callback);
}
