/*
 * Callback contract for something that shows a loaded image. It gets the load's stages: start with
 * a placeholder, success with the resource and a transition, failure with an error drawable, and
 * clearing. It registers size listeners and stores the request tied to it, and through
 * LifecycleListener it also receives start, stop and destroy events.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget extends LifecycleListener {

    void onResourceReady(Object resource, Transition transition);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void addSizeCallback(SizeChangeListener cb);

    void removeSizeCallback(SizeChangeListener cb);

    ImageRequest getRequest();

    void setRequest(ImageRequest request);
}
