package unnamed;

/**
 * Hands out layers from the delegate and keeps each one in the stack, so restoreAll can later
 * release them all together.
 */
public final class GraphicsContextStack implements LayerProvider {
    public LayerProvider delegate;
    public ItemList stack;

    @Override
    public DrawLayer createLayer() {
        LayerProvider delegate = this.delegate;
        if (delegate == null) {
            ComposeLogger.reportError("GraphicsContext not provided");
        }
        DrawLayer layer = delegate.createLayer();
        ItemList stack = this.stack;
        // The stack is created on the first layer; later layers are added to it.
        if (stack == null) {
            this.stack = ItemLists.listOf(layer);
        } else {
            stack.add(layer);
        }
        return layer;
    }

    @Override
    public void releaseLayer(DrawLayer graphicsLayer) {
        LayerProvider provider = this.delegate;
        if (provider != null) {
            provider.releaseLayer(graphicsLayer);
        }
    }

    public final LayerProvider getDelegate() {
        return this.delegate;
    }

    // Releases every layer created so far and forgets them.
    public final void restoreAll() {
        ItemList stack = this.stack;
        if (stack != null) {
            Object[] content = stack.content;
            int size = stack.size;
            for (int i = 0; i < size; i++) {
                releaseLayer((DrawLayer) content[i]);
            }
            stack.clear();
        }
    }

    public final void replaceDelegate(LayerProvider delegate) {
        // Old layers are released through the old delegate before the swap; reversing these lines
        // would send them to the new one.
        restoreAll();
        this.delegate = delegate;
    }
}
