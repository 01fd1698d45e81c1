/*
 * Binds a ViewProvider, exposes a Compose Modifier result, and accepts a layout-node listener and
 * callback.
 */
package unnamed;

public abstract class ContentBinder implements BinderContract {

    public abstract void bind(ViewProvider viewProvider);

    public abstract androidx.compose.ui.Modifier getResult();

    public abstract void setListener(LayoutNode listener);

    public abstract void setCallback(BindCallback callback);
}
