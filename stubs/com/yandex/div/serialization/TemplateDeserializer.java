// Stand-in for DivKit's com.yandex.div.serialization.TemplateDeserializer (DivKit is not served).
package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

public interface TemplateDeserializer {
    EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data);
}
