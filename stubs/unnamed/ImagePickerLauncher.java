package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image-picker library's builder (not served) in the form EditProfileActivity
 * calls: opens the system content picker for the given image types; the picked image's Uri comes
 * back in onActivityResult's data. Cropping, compression and size limits are not applied.
 */
public final class ImagePickerLauncher {
    private final Activity activity;
    private String[] mimeTypes = {"image/*"};

    private ImagePickerLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ImagePickerLauncher with(Activity activity) {
        return new ImagePickerLauncher(activity);
    }

    public ImagePickerLauncher crop() {
        return this;
    }

    public ImagePickerLauncher compress() {
        return this;
    }

    public ImagePickerLauncher mimeTypes(String[] types) {
        this.mimeTypes = types;
        return this;
    }

    public ImagePickerLauncher maxResultSize(int width, int height) {
        return this;
    }

    public ImagePickerLauncher galleryOnly() {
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
