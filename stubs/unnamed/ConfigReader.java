// Stand-in for an ad SDK's internal VAST/config element reader (BidMachine/explorestack internals; the SDK is not served):
// keeps the attributes of the parser's current tag and reads them by name.
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ConfigReader {
    private final Map<String, String> attributes = new HashMap<>();

    public ConfigReader(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public abstract String[] getAttributeNames();

    public abstract boolean isRequired();
}
