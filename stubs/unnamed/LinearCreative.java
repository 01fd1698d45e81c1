// Stand-in for a VAST library's internal reader of the <Linear> creative (explorestack VAST in the BidMachine SDK; not served): the tag is read past, its content is not kept.
package unnamed;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LinearCreative extends CreativeVariant {
    public LinearCreative(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        VastParser.skip(parser);
    }

    @Override
    public String[] getAttributeNames() { return new String[0]; }
}
