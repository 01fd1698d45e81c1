/*
 * Compose GraphicsContext that forwards layer creation to a replaceable delegate and records each
 * created layer in a list. restoreAll releases every recorded layer through the current delegate
 * and clears the list. replaceDelegate calls it before switching, so each layer goes back to the
 * delegate that created it.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.ObjectListKt;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class GraphicsContextStack implements GraphicsContext {
    public GraphicsContext delegate;
    public MutableObjectList stack;

    @Override
    public GraphicsLayer createGraphicsLayer() {
        GraphicsContext delegate = this.delegate;
        if (delegate == null) {
            ComposeLogger.reportError("GraphicsContext not provided");
        }
        GraphicsLayer layer = delegate.createGraphicsLayer();
        MutableObjectList stack = this.stack;
        if (stack == null) {
            // The list is created with the first layer, so it is null until then.
            this.stack = ObjectListKt.mutableObjectListOf(layer);
        } else {
            stack.add(layer);
        }
        return layer;
    }

    @Override
    public void releaseGraphicsLayer(GraphicsLayer graphicsLayer) {
        GraphicsContext provider = this.delegate;
        // Without a delegate the release is dropped.
        if (provider != null) {
            provider.releaseGraphicsLayer(graphicsLayer);
        }
    }

    public final GraphicsContext getDelegate() {
        return this.delegate;
    }

    // Releases every layer created so far and forgets them.
    public final void restoreAll() {
        MutableObjectList stack = this.stack;
        if (stack != null) {
            // Reads the backing array only up to _size; slots beyond it are not live entries.
            Object[] content = stack.content;
            int size = stack._size;
            for (int i = 0; i < size; i++) {
                releaseGraphicsLayer((GraphicsLayer) content[i]);
            }
            stack.clear();
        }
    }

    public final void replaceDelegate(GraphicsContext delegate) {
        restoreAll();
        this.delegate = delegate;
    }
}
