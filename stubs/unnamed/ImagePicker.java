package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image-picker library's builder (not served) in the form the profile and
 * edit-profile screens call: opens the system content picker for the given image types; the picked
 * image's Uri comes back in onActivityResult's data, as with the library. Cropping, compression and
 * size limits are not applied.
 */
public final class ImagePicker {
    private final Activity activity;
    private String[] mimeTypes = {"image/*"};

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker single() {
        return this;
    }

    public ImagePicker gallery() {
        return this;
    }

    public ImagePicker mimeTypes(String[] types) {
        this.mimeTypes = types;
        return this;
    }

    public ImagePicker maxSize(int width, int height) {
        return this;
    }

    public ImagePicker crop() {
        return this;
    }

    public ImagePicker compress() {
        return this;
    }

    public ImagePicker maxResultSize(int width, int height) {
        return this;
    }

    public ImagePicker galleryOnly() {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
