// Stand-in for DivKit's com.yandex.div.json.templates.TemplateProvider (DivKit is not served): templates by type name.
package com.yandex.div.json.templates;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.json.ParsingExceptionKt;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class TemplateProvider {
    public final Map<String, EntityTemplate> templates = new HashMap<>();

    public EntityTemplate get(String type) { return templates.get(type); }

    public EntityTemplate getOrThrow(String type, JSONObject json) {
        EntityTemplate t = get(type);
        // DivKit reports a missing template as template-not-found rather than as a type mismatch.
        if (t == null) throw ParsingExceptionKt.typeMismatch(json, "type", type);
        return t;
    }
}
