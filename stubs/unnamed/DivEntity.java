// Stand-in for DivKit's Div model sum type (custom or image) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public abstract class DivEntity {
    public static final class CustomEntity extends DivEntity {
        private final Object value;

        public CustomEntity(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }

    public static final class ImageEntity extends DivEntity {
        private final Object value;

        public ImageEntity(Object value) { this.value = value; }

        public Object getValue() { return value; }
    }
}
