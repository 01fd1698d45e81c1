/*
 * Turns an ad XML element into a Result-wrapped ad. It reads the id attribute and hands the InLine
 * child to InlineParser, or else the Wrapper child to WrapperParser. When the sub-parser's result
 * passes the Result.j check, it is cast and wrapped with the id. Otherwise that result is wrapped
 * and returned as it is.
 */
package unnamed;

import kotlin.Result;

import org.w3c.dom.Element;

public final class AdElementParser {
    public static final AdElementParser INSTANCE = new AdElementParser();

    public final Object parseAd(Element element, ParseOptions options) {
        // The getClass calls make a null element or a null options value fail at once with a
        // NullPointerException.
        element.getClass();
        options.getClass();
        XmlHelper xmlHelper = XmlHelper.INSTANCE;
        String id = xmlHelper.getAttribute(element, "id");
        Element inLine = xmlHelper.getChildElement(element, "InLine");
        Element wrapper = xmlHelper.getChildElement(element, "Wrapper");
        // InLine is checked first, so an element holding both children is parsed as InLine and its
        // Wrapper child is ignored.
        if (inLine != null) {
            Object parseAd = InlineParser.INSTANCE.parseAd(inLine, options);
            if (Result.j(parseAd)) {
                return Result.b(new VastAd.InLine(id, (InLineData) parseAd));
            }
            return Result.b(parseAd);
        }
        if (wrapper != null) {
            Object parseAd2 = WrapperParser.INSTANCE.parseAd(wrapper, options);
            if (Result.j(parseAd2)) {
                return Result.b(new VastAd.Wrapper(id, (WrapperData) parseAd2));
            }
            return Result.b(parseAd2);
        }
        // With neither child present, the returned error carries this message and the code 101.
        Result.Companion companion = Result.c;
        return Result.b(kotlin.b.a(new com.chartboost.sdk.impl.qa("Ad element must contain InLine or Wrapper", 101)));
    }
}
