/*
 * Reads a VAST companion element into its apiFramework, an optional browserOptional flag and its
 * trimmed text content.
 */
package unnamed;

import kotlin.text.StringsKt;

import org.w3c.dom.Element;

public final class VastCompanionParser {
    public static final VastCompanionParser INSTANCE = new VastCompanionParser();

    public final CompanionResource parseCompanion(Element element) {
        String apiFramework = fwp.a.c(element, "apiFramework");
        String browserOptional = fwp.a.c(element, "browserOptional");
        // A missing attribute stays null rather than false, and any value other than "true" (in
        // any letter case) parses as false.
        Boolean isBrowserOptional = browserOptional != null ? Boolean.valueOf(Boolean.parseBoolean(browserOptional)) : null;
        String textContent = element.getTextContent();
        String content = null;
        String trimmed;
        // Empty or whitespace-only text gives null content.
        if (textContent != null && (trimmed = StringsKt.trim((CharSequence) textContent).toString()) != null && trimmed.length() > 0) {
            content = trimmed;
        }
        return new CompanionResource(apiFramework, isBrowserOptional, content);
    }
}
