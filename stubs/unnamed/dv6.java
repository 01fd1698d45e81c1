// Stand-in for an obfuscated DivKit value sum type (kinds c and d, resolved from pv6); DivKit is not served.
package unnamed;

public abstract class dv6 {
    public static final class c extends dv6 {
        public final Object value;

        public c(Object value) { this.value = value; }
    }

    public static final class d extends dv6 {
        public final Object value;

        public d(Object value) { this.value = value; }
    }
}
