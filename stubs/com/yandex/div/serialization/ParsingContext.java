// Stand-in for DivKit's com.yandex.div.serialization.ParsingContext (DivKit is not served): templates + override flag.
package com.yandex.div.serialization;

import com.yandex.div.json.templates.TemplateProvider;

public class ParsingContext {
    private final TemplateProvider templates;
    private final boolean allowPropertyOverride;

    public ParsingContext(TemplateProvider templates, boolean allowPropertyOverride) {
        this.templates = templates;
        this.allowPropertyOverride = allowPropertyOverride;
    }

    public TemplateProvider getTemplates() { return templates; }

    public boolean getAllowPropertyOverride() { return allowPropertyOverride; }
}
