// Stand-in for DivKit's com.yandex.div.json.ParsingEnvironment (DivKit is not served): the templates a parse sees.
package com.yandex.div.json;

import com.yandex.div.json.templates.TemplateProvider;

public interface ParsingEnvironment {
    TemplateProvider getTemplates();
}
