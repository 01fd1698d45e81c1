// Stand-in for DivKit's DivTemplate, the base of the div templates (custom or image) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import com.yandex.div.data.EntityTemplate;

public abstract class DivTemplate implements EntityTemplate {
    public static final class CustomTemplate extends DivTemplate {
        private final EntityTemplate data;

        public CustomTemplate(EntityTemplate data) { this.data = data; }

        public EntityTemplate getData() { return data; }
    }

    public static final class ImageTemplate extends DivTemplate {
        private final EntityTemplate data;

        public ImageTemplate(EntityTemplate data) { this.data = data; }

        public EntityTemplate getData() { return data; }
    }
}
