package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public abstract class BitmapDrawableModelLoader implements a0n {
  public final a0n modelLoader;
  public BitmapDrawableModelLoader(a0n modelLoader) {
    this.modelLoader = modelLoader;
  }
  
  public abstract Bitmap toBitmap(Object m);

  @Override
  public yzm a(oz4 model, boolean flag) {
    // Every fetcher from the wrapped loader is wrapped, so its data arrives as a BitmapDrawable.
    yzm fetcher = modelLoader.a(model, flag);
    return new BitmapDrawableFetcher(fetcher);
  }
  
  public final class BitmapDrawableFetcher implements yzm {
    public final yzm delegate;
    
    public BitmapDrawableFetcher(yzm fetcher) {
      delegate = fetcher;
    }

    // Converts the data to a BitmapDrawable before handing it to the wrapped instance
    @Override
    public boolean a(Object data, yzm.a callback) {
      // Resources come from the callback's view, so the drawable takes that display's density; how
      // the data becomes a Bitmap is left to toBitmap.
      BitmapDrawable drawable = new BitmapDrawable(callback.getView().getResources(), toBitmap(data));
      return delegate.a(drawable, callback);
    }
  }
}
