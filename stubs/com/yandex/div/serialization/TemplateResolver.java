// Stand-in for DivKit's com.yandex.div.serialization.TemplateResolver (DivKit is not served).
package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

public interface TemplateResolver {
    Object resolve(ParsingContext context, EntityTemplate template, Object data);
}
