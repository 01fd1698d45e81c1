/*
 * Contract for a drawing surface: it adds, removes, disposes and validates layers by long handle,
 * and holds a transform matrix and a color filter matrix. It also takes paint and canvas state,
 * and it reports through draw and invalidate callbacks and through viewport and layer listeners.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface RenderSurface {

    float[] getMatrix();
    long addLayer(long hwrLayer, boolean isNight);
    void removeLayer(long hwrLayer);
    void disposeLayer(long hwrLayer);
    boolean isLayerValid(long hwrLayer);
    void setDrawCallbacks(@NotNull Function2 drawBlock, @NotNull Function0 invalidateCallback);
    void invalidate();
    void setPaint(@NotNull CanvasPaint canvasPaint);
    void configure(@NotNull CanvasState canvasState, boolean hasPageAttachment);
    void setMatrix(@NotNull float[] matrix);
    void setColorFilterMatrix(@NotNull float[] matrix);
    void resetState();
    void destroy();
    void attachListeners(@NotNull ViewportTransformListener viewportTransformListener, @NotNull LayerEventListener listener);
}
