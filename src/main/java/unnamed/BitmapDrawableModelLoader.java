/*
 * Wraps another Glide TransitionFactory so that every Transition it builds receives a
 * BitmapDrawable instead of the raw resource. build asks the wrapped factory for its Transition
 * and wraps it in the inner class, which converts the data through the subclass's toBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class BitmapDrawableModelLoader implements TransitionFactory {
  public final TransitionFactory modelLoader;
  public BitmapDrawableModelLoader(TransitionFactory modelLoader) {
    this.modelLoader = modelLoader;
  }
  
  /**
   * Subclasses supply the conversion from whatever resource type the request loads.
   */
  public abstract Bitmap toBitmap(Object m);

  @Override
  public Transition build(DataSource model, boolean flag) {
    Transition fetcher = modelLoader.build(model, flag);
    return new BitmapDrawableFetcher(fetcher);
  }
  
  public final class BitmapDrawableFetcher implements Transition {
    public final Transition delegate;
    
    public BitmapDrawableFetcher(Transition fetcher) {
      delegate = fetcher;
    }

    // Converts the data to a BitmapDrawable before handing it to the wrapped instance
    @Override
    public boolean transition(Object data, Transition.ViewAdapter callback) {
      // The target view's Resources are passed so the drawable gets that display's density.
      BitmapDrawable drawable = new BitmapDrawable(callback.getView().getResources(), toBitmap(data));
      return delegate.transition(drawable, callback);
    }
  }
}
