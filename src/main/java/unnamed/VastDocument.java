/*
 * Parses a VAST element from a pull parser that is positioned on its start tag. Each Ad child
 * becomes a VastAd, and every other child is skipped.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastDocument extends VastParser {

	public static final String[] attributeNames = new String[]{
		"version"
	};

	public final List ads = new ArrayList();

	public VastDocument(XmlPullParser parser) throws IOException, XmlPullParserException {
		super(parser);
		parser.require(XmlPullParser.START_TAG, null, "VAST");

		// The loop stops at the next END_TAG, so it relies on VastAd and skip leaving the parser
		// on each child's own end tag.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}

			if (VastParser.nameMatches(parser.getName(), "Ad")) {
				ads.add(new VastAd(parser));
			}
			else {
				VastParser.skip(parser);
			}
		}

		// Throws XmlPullParserException unless the parser now sits on the closing VAST tag.
		parser.require(XmlPullParser.END_TAG, null, "VAST");
	}

	@Override
	public String[] getAttributeNames() {
		return attributeNames;
	}

	public List getAds() {
		return ads;
	}

	public boolean hasAds() {
		return ads != null && ads.size() > 0;
	}
}
