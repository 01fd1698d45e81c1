package unnamed;

import androidx.databinding.ObservableField;

/**
 * The bindings' observable field: androidx's ObservableField of any value, read both as get() and
 * as getValue().
 */
public class ObservableValue extends ObservableField<Object> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(Object value) {
        super(value);
    }

    public Object getValue() {
        return get();
    }

    public void setValue(Object value) {
        set(value);
    }
}
