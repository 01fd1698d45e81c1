// Stand-in for DivKit's DivActionTyped model sum type (one kind per typed action) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

/**
 * Unlike DivKit's DivActionTyped, a sealed Kotlin class whose kinds each carry a value of their
 * own action model type, this abstract class can be extended from anywhere and every kind holds a
 * bare Object, so nothing here checks that a parser wraps the matching model in the matching kind.
 */
public abstract class TypedEntity {
    public static final class Alpha extends TypedEntity {
        public final Object value;

        public Alpha(Object value) { this.value = value; }
    }

    public static final class Bravo extends TypedEntity {
        public final Object value;

        public Bravo(Object value) { this.value = value; }
    }

    public static final class Charlie extends TypedEntity {
        public final Object value;

        public Charlie(Object value) { this.value = value; }
    }

    public static final class Delta extends TypedEntity {
        public final Object value;

        public Delta(Object value) { this.value = value; }
    }

    public static final class Echo extends TypedEntity {
        public final Object value;

        public Echo(Object value) { this.value = value; }
    }

    public static final class Foxtrot extends TypedEntity {
        public final Object value;

        public Foxtrot(Object value) { this.value = value; }
    }

    public static final class India extends TypedEntity {
        public final Object value;

        public India(Object value) { this.value = value; }
    }

    public static final class Juliett extends TypedEntity {
        public final Object value;

        public Juliett(Object value) { this.value = value; }
    }

    public static final class Kilo extends TypedEntity {
        public final Object value;

        public Kilo(Object value) { this.value = value; }
    }

    public static final class Lima extends TypedEntity {
        public final Object value;

        public Lima(Object value) { this.value = value; }
    }

    public static final class Mike extends TypedEntity {
        public final Object value;

        public Mike(Object value) { this.value = value; }
    }

    public static final class November extends TypedEntity {
        public final Object value;

        public November(Object value) { this.value = value; }
    }

    public static final class Oscar extends TypedEntity {
        public final Object value;

        public Oscar(Object value) { this.value = value; }
    }

    public static final class Papa extends TypedEntity {
        public final Object value;

        public Papa(Object value) { this.value = value; }
    }

    public static final class Quebec extends TypedEntity {
        public final Object value;

        public Quebec(Object value) { this.value = value; }
    }

    public static final class Romeo extends TypedEntity {
        public final Object value;

        public Romeo(Object value) { this.value = value; }
    }

    public static final class Sierra extends TypedEntity {
        public final Object value;

        public Sierra(Object value) { this.value = value; }
    }

    public static final class Tango extends TypedEntity {
        public final Object value;

        public Tango(Object value) { this.value = value; }
    }

    public static final class Uniform extends TypedEntity {
        public final Object value;

        public Uniform(Object value) { this.value = value; }
    }

    public static final class Victor extends TypedEntity {
        public final Object value;

        public Victor(Object value) { this.value = value; }
    }

    public static final class Whiskey extends TypedEntity {
        public final Object value;

        public Whiskey(Object value) { this.value = value; }
    }
}
