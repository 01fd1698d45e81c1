// Stand-in for foundation-layout's inspector lambda of Modifier.offset { } (a library-internal lambda class): names the modifier and its offset.
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PxOffsetInspector implements Function1<InspectorInfo, Unit> {
    private final Function1 offset;

    public PxOffsetInspector(Function1 offset) { this.offset = offset; }

    @Override
    public Unit invoke(InspectorInfo info) {
        info.setName("offset");
        info.getProperties().set("offset", offset);
        return Unit.INSTANCE;
    }
}
