// Stand-in for DivKit's DivTypedValue (offset, index, start or end) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public abstract class TypedValue {
    public static final class Offset extends TypedValue {
        private final Object value;

        public Offset(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class Index extends TypedValue {
        private final Object value;

        public Index(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class Start extends TypedValue {
        private final Object value;

        public Start(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class End extends TypedValue {
        private final Object value;

        public End(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }
}
