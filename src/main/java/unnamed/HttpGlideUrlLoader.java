/*
 * A Glide model loader that turns a GlideUrl into load data fetched by HttpUrlFetcher, using a
 * timeout taken from the request options. Loaders built by one Factory share a ModelCache of size
 * 500, so equal URLs resolve to the first instance that was cached.
 */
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
	 * The default timeout of 2500 is read as an Integer in buildLoadData.
	 */
	public static final Option TIMEOUT =
			Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

	public final ModelCache modelCache;

    public HttpGlideUrlLoader(ModelCache modelCache) {
		this.modelCache = modelCache;
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		// The untyped overrides cast and delegate to the typed ones, so a model that is not a
		// GlideUrl throws ClassCastException.
		return buildLoadData((GlideUrl) model, width, height, options);
	}

	@Override
	public boolean handles(Object model) {
		return handles((GlideUrl) model);
	}

	public ModelLoader.LoadData buildLoadData(
			GlideUrl model, int width, int height, Options options) {
		GlideUrl url = model;
		if (modelCache != null) {
			// Width and height are keyed as 0, so an entry depends only on the URL and not on the
			// requested size. On a miss, the model itself is stored and used.
			url = (GlideUrl) modelCache.get(model, 0, 0);
			if (url == null) {
				modelCache.put(model, 0, 0, model);
				url = model;
			}
		}
		// A value of any other type stored under TIMEOUT fails this unboxing cast.
		int timeout = (Integer)options.get(TIMEOUT);
		return new ModelLoader.LoadData(
				url, new HttpUrlFetcher(url, timeout));
	}

    public boolean handles(GlideUrl model) {
		// Every GlideUrl is accepted.
		return true;
	}

	/**
	 * The default factory for {@link HttpGlideUrlLoader}s.
	 */
	public static class Factory implements ModelLoaderFactory {
		/**
		 * The cache is created once per factory and handed to every loader it builds, so those
		 * loaders share their cached URLs.
		 */
		public final ModelCache modelCache = new ModelCache(500L);

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return new HttpGlideUrlLoader(modelCache);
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
