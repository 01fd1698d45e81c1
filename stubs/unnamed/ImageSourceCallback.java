// Stand-in for a library image-source chooser callback; only the members the copied code calls.
package unnamed;

public interface ImageSourceCallback {
    void onResult(ImageSource source);
}
