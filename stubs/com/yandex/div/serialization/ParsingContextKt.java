// Stand-in for DivKit's com.yandex.div.serialization.ParsingContextKt (DivKit is not served).
package com.yandex.div.serialization;

public final class ParsingContextKt {
    private ParsingContextKt() {}

    public static ParsingContext restrictPropertyOverride(ParsingContext context) {
        return context.getAllowPropertyOverride() ? new ParsingContext(context.getTemplates(), false) : context;
    }
}
