// Stand-in for DivKit's value sum type resolved from TemplateBase (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public abstract class TemplateValue {
    public static final class Value extends TemplateValue {
        private final Object value;

        public Value(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class Default extends TemplateValue {
        private final Object value;

        public Default(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }
}
