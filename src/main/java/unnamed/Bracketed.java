package unnamed;

/**
 * A value shown in angle brackets.
 */
public final class Bracketed {

    public final String value;

    public Bracketed(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value renders as <null>; the value is not escaped.
        return "<" + value + ">";
    }
}
