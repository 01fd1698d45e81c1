/*
 * Motion duration scale backed by Compose snapshot float state, starting at 1.0, so readers of
 * getScaleFactor observe setScale changes through the snapshot system. The coroutine-context
 * members forward to the interface's default implementations, which makes this usable as a
 * coroutine context element keyed by MotionDurationScale.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScaleContext implements MotionDurationScale {
    /**
     * Snapshot state rather than a plain field, so writes are tracked and visible to
     * snapshot-aware readers.
     */
    public final MutableFloatState scale = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    @Override
    public float getScaleFactor() {
        return scale.getFloatValue();
    }

    public void setScale(float value) {
        scale.setFloatValue(value);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // The default implementations treat this object as a single context element under its key.
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return MotionDurationScale.DefaultImpls.plus(this, coroutineContext);
    }
}
