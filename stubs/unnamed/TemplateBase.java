// Stand-in for DivKit's template sum type (a value template or a default one) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class TemplateBase implements EntityTemplate {
    public static final class Value extends TemplateBase {
        private final EntityTemplate value;

        public Value(EntityTemplate value) { this.value = value; }

        public EntityTemplate getTemplate() { return value; }
    }

    public static final class Default extends TemplateBase {
        private final EntityTemplate value;

        public Default(EntityTemplate value) { this.value = value; }

        public EntityTemplate getTemplate() { return value; }
    }
}
