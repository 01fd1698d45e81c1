// Stand-in for a VAST library's internal base of XML tag readers (explorestack VAST in the BidMachine SDK; not served):
// keeps the listed attributes of the parser's current tag, and the tag's text for a primary-media tag; static helpers to match and skip tags.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class VastParser {
    private final Map<String, String> attributes = new HashMap<>();
    private String text;

    public VastParser(XmlPullParser parser) throws IOException, XmlPullParserException {
        String[] names = getAttributeNames();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            for (String wanted : names) {
                if (wanted.equals(name)) attributes.put(name, parser.getAttributeValue(i));
            }
        }
        if (isPrimaryMedia()) {
            StringBuilder content = new StringBuilder();
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.TEXT || parser.getEventType() == XmlPullParser.CDSECT) {
                    content.append(parser.getText());
                } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                    skip(parser);
                }
            }
            text = content.toString().trim();
        }
    }

    public abstract String[] getAttributeNames();

    /** A tag whose text is its content (a media file URL); its text is read here. */
    public boolean isPrimaryMedia() { return false; }

    public String getAttribute(String name) { return attributes.get(name); }

    /** The attribute as an int; 0 when missing or not a number. */
    public int getIntAttribute(String name) {
        try {
            return Integer.parseInt(attributes.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getText() { return text; }

    public static boolean isTagNamed(String name, String tag) { return tag.equalsIgnoreCase(name); }

    public static boolean nameMatches(String name, String tag) { return isTagNamed(name, tag); }

    /** Skips the current tag with everything inside it. */
    public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) return;
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG: depth--; break;
                case XmlPullParser.START_TAG: depth++; break;
                default: break;
            }
        }
    }
}
