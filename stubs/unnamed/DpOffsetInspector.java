// Stand-in for foundation-layout's inspector lambda of Modifier.offset(x, y) (a library-internal lambda class): names the modifier and its x and y.
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DpOffsetInspector implements Function1<InspectorInfo, Unit> {
    private final float x;
    private final float y;

    public DpOffsetInspector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Unit invoke(InspectorInfo info) {
        info.setName("offset");
        info.getProperties().set("x", x);
        info.getProperties().set("y", y);
        return Unit.INSTANCE;
    }
}
