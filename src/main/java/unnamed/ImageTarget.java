package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives callbacks for an image load and holds the request currently bound to it.
 */
public interface ImageTarget extends ImageTargetBase {

    void onResourceReady(Object resource, DataTransition transition);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void addSizeCallback(SizeChangeListener cb);

    void removeSizeCallback(SizeChangeListener cb);

    ImageRequest getRequest();

    void setRequest(ImageRequest request);
}
