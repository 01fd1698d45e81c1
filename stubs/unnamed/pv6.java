// Stand-in for an obfuscated DivKit template sum type (two kinds, c and d, each wrapping a template); DivKit is not served.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class pv6 implements EntityTemplate {
    public static final class c extends pv6 {
        private final EntityTemplate value;

        public c(EntityTemplate value) { this.value = value; }

        public EntityTemplate c() { return value; }
    }

    public static final class d extends pv6 {
        private final EntityTemplate value;

        public d(EntityTemplate value) { this.value = value; }

        public EntityTemplate c() { return value; }
    }
}
