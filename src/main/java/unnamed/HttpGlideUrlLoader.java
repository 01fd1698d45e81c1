package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpGlideUrlLoader implements ModelLoader {
	/**
	 * The default timeout of 2500 is read as an Integer in c.
	 */
	public static final Option b =
			Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

	public final ModelCache a;

    public HttpGlideUrlLoader(ModelCache modelCache) {
		this.a = modelCache;
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		return c((GlideUrl) model, width, height, options);
	}

	@Override
	public boolean handles(Object model) {
		return d((GlideUrl) model);
	}

	public ModelLoader.LoadData c(
			GlideUrl model, int width, int height, Options options) {
		GlideUrl url = model;
		// The cache is keyed by the model with 0 x 0 size. On a miss, the model is stored as its
		// own value, so later equal models reuse the first instance.
		if (a != null) {
			url = (GlideUrl) a.get(model, 0, 0);
			if (url == null) {
				a.put(model, 0, 0, model);
				url = model;
			}
		}
		int timeout = (Integer)options.get(b);
		return new ModelLoader.LoadData(
				url, new HttpUrlFetcher(url, timeout));
	}

    /**
     * Accepts every model.
     */
    public boolean d(GlideUrl model) {
		return true;
	}

	/**
	 * The default factory for {@link HttpGlideUrlLoader}s.
	 */
	public static class a implements ModelLoaderFactory {
		/**
		 * One cache of capacity 500 is shared by every loader this factory creates.
		 */
		public final ModelCache a = new ModelCache(500L);

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return new HttpGlideUrlLoader(a);
		}

		/**
		 * No-op.
		 * Nothing to teardown.
		 */
		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
