// Stand-in for Compose foundation's LazyLayoutMeasureScopeImpl (the served foundation 1.8.2 keeps it internal or Java cannot call it): the item content factory and the subcompose scope one lazy measure pass uses.
package unnamed;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

public final class MeasureRequest {
    public final ContentProducer itemContentFactory;
    public final SubcomposeMeasureScope subcomposeMeasureScope;

    public MeasureRequest(ContentProducer itemContentFactory, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.itemContentFactory = itemContentFactory;
        this.subcomposeMeasureScope = subcomposeMeasureScope;
    }
}
