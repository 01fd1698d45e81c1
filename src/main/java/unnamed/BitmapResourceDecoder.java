package unnamed;

public final class BitmapResourceDecoder implements ResourceDecoder {
    public final BitmapPool pool;

    public BitmapResourceDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Resource decode(Object obj, int i, int i2, Options options) {
        // Casts to ImageSource, so any other source type throws ClassCastException.
        return decodeResource((ImageSource) obj, i, i2, options);
    }

    @Override
    public boolean handles(Object obj, Options options) {
        return canDecode((ImageSource) obj, options);
    }

    /**
     * Accepts every source regardless of options.
     */
    public boolean canDecode(ImageSource imageSource, Options options) {
        return true;
    }

    /**
     * Width, height and options are ignored; the content goes to BitmapTransformer with this
     * decoder's pool.
     */
    public Resource decodeResource(ImageSource imageSource, int i, int i2, Options options) {
        return BitmapTransformer.obtain(imageSource.getContent(), this.pool);
    }
}
