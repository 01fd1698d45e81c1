// Stand-in for DivKit's DivActionTyped template sum type (one kind per typed action) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

/**
 * Unlike DivKit's DivActionTypedTemplate, a sealed Kotlin class whose kinds each wrap their own
 * action template type, this abstract class can be extended from anywhere, and most kinds accept
 * any EntityTemplate. Only Charlie and Juliett restrict what they wrap, so a template of the wrong
 * type in any other kind is caught only where a caller casts the result of getValue.
 */
public abstract class TypedTemplate implements EntityTemplate {
    public static final class Alpha extends TypedTemplate {
        private final EntityTemplate value;

        public Alpha(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Bravo extends TypedTemplate {
        private final EntityTemplate value;

        public Bravo(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Charlie extends TypedTemplate {
        private final ArraySetTemplate value;

        public Charlie(ArraySetTemplate value) { this.value = value; }

        public ArraySetTemplate getValue() { return value; }
    }

    public static final class Delta extends TypedTemplate {
        private final EntityTemplate value;

        public Delta(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Echo extends TypedTemplate {
        private final EntityTemplate value;

        public Echo(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Foxtrot extends TypedTemplate {
        private final EntityTemplate value;

        public Foxtrot(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class India extends TypedTemplate {
        private final EntityTemplate value;

        public India(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Juliett extends TypedTemplate {
        private final KeyValueActionTemplate value;

        public Juliett(KeyValueActionTemplate value) { this.value = value; }

        public KeyValueActionTemplate getValue() { return value; }
    }

    public static final class Kilo extends TypedTemplate {
        private final EntityTemplate value;

        public Kilo(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Lima extends TypedTemplate {
        private final EntityTemplate value;

        public Lima(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Mike extends TypedTemplate {
        private final EntityTemplate value;

        public Mike(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class November extends TypedTemplate {
        private final EntityTemplate value;

        public November(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Oscar extends TypedTemplate {
        private final EntityTemplate value;

        public Oscar(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Papa extends TypedTemplate {
        private final EntityTemplate value;

        public Papa(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Quebec extends TypedTemplate {
        private final EntityTemplate value;

        public Quebec(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Romeo extends TypedTemplate {
        private final EntityTemplate value;

        public Romeo(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Sierra extends TypedTemplate {
        private final EntityTemplate value;

        public Sierra(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Tango extends TypedTemplate {
        private final EntityTemplate value;

        public Tango(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Uniform extends TypedTemplate {
        private final EntityTemplate value;

        public Uniform(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Victor extends TypedTemplate {
        private final EntityTemplate value;

        public Victor(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }

    public static final class Whiskey extends TypedTemplate {
        private final EntityTemplate value;

        public Whiskey(EntityTemplate value) { this.value = value; }

        public EntityTemplate getValue() { return value; }
    }
}
