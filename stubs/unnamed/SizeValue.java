// Stand-in for DivKit's DivSize (percentage, fixed or wrap_content) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public abstract class SizeValue {
    public static final class Percentage extends SizeValue {
        private final Object value;

        public Percentage(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class Fixed extends SizeValue {
        private final Object value;

        public Fixed(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class WrapContent extends SizeValue {
        private final Object value;

        public WrapContent(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }
}
