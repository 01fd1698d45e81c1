package unnamed;

public class HttpGlideUrlLoader implements wee {
	/**
	 * The default timeout of 2500 is read as an Integer in c.
	 */
	public static final bxf b =
			bxf.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

	public final tee a;

    public HttpGlideUrlLoader(tee modelCache) {
		this.a = modelCache;
	}

	@Override
	public wee.a a(Object model, int width, int height, gxf options) {
		return c((d2a) model, width, height, options);
	}

	@Override
	public boolean b(Object model) {
		return d((d2a) model);
	}

	public wee.a c(
			d2a model, int width, int height, gxf options) {
		d2a url = model;
		// The cache is keyed by the model with 0 x 0 size. On a miss, the model is stored as its
		// own value, so later equal models reuse the first instance.
		if (a != null) {
			url = (d2a) a.a(model, 0, 0);
			if (url == null) {
				a.b(model, 0, 0, model);
				url = model;
			}
		}
		int timeout = (Integer)options.c(b);
		return new wee.a(
				url, new cza(url, timeout));
	}

    /**
     * Accepts every model.
     */
    public boolean d(d2a model) {
		return true;
	}

	/**
	 * The default factory for {@link HttpGlideUrlLoader}s.
	 */
	public static class a implements xee {
		/**
		 * One cache of capacity 500 is shared by every loader this factory creates.
		 */
		public final tee a = new tee(500L);

		@Override
		public wee d(rqe multiFactory) {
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
