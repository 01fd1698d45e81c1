package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScaleContext implements ScaleFactorElement {
    /**
     * The scale starts at 1.0 until setScale is called.
     */
    public final FloatHolder scale = FloatHolders.create(1.0f);

    @Override
    public float getScale() {
        return scale.getFloatValue();
    }

    public void setScale(float value) {
        scale.setFloatValue(value);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return ScaleFactorElement.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return ScaleFactorElement.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return ScaleFactorElement.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return ScaleFactorElement.DefaultImpls.plus(this, coroutineContext);
    }
}
