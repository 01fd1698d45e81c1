// Stand-in for a VAST library's internal reader of the <Ad> tag (explorestack VAST in the BidMachine SDK; not served):
// keeps the tag's id and sequence; the ad's content is read past.
package unnamed;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAd extends VastParser {
    private static final String[] ATTRIBUTE_NAMES = {"id", "sequence"};

    public VastAd(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        VastParser.skip(parser);
    }

    @Override
    public String[] getAttributeNames() { return ATTRIBUTE_NAMES; }
}
