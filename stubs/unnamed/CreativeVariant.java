// Stand-in for a VAST library's internal base of a creative's content (explorestack VAST in the BidMachine SDK; not served).
package unnamed;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CreativeVariant extends VastParser {
    public CreativeVariant(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }
}
