// Stand-in for DivKit's built-in parsing context and parser component (top-level values of com.yandex.div.serialization; DivKit is not served).
package com.yandex.div.serialization

import com.yandex.div.json.templates.TemplateProvider

@JvmField val builtInParsingContext: ParsingContext = ParsingContext(TemplateProvider(), false)

@JvmField val builtInParserComponent: unnamed.d9c = unnamed.d9c()
