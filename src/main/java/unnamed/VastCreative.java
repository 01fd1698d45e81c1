/*
 * Parses one VAST Creative element from a pull parser positioned at its start tag. It keeps a
 * Linear or CompanionAds child as the creative's variant and skips all other child elements.
 * Parsing runs entirely in the constructor and requires the parser to end on the Creative end tag.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastCreative extends VastParser {
   public static final String[] ATTRIBUTE_NAMES = new String[]{"id", "adID"};
   public CreativeVariant type;

   public VastCreative(XmlPullParser parser) throws IOException, XmlPullParserException {
      super(parser);
      // 2 = START_TAG, 3 = END_TAG
      parser.require(2, (String)null, "Creative");

      CreativeVariant variant;
      while(parser.next() != 3) {
         // Only start tags are dispatched. Text and other events between children are ignored.
         if(parser.getEventType() == 2) {
            String name = parser.getName();
            if(VastParser.isTagNamed(name, "Linear")) {
               variant = new LinearCreative(parser);
            } else if(VastParser.isTagNamed(name, "CompanionAds")) {
               variant = new CompanionAds(parser);
            } else {
               VastParser.skip(parser);
               continue;
            }

            // If several Linear or CompanionAds children appear, the last one parsed replaces the
            // earlier ones. If none appear, type stays null.
            this.type = variant;
         }
      }

      parser.require(3, (String)null, "Creative");
   }

   @Override
   public String[] getAttributeNames() {
      return ATTRIBUTE_NAMES;
   }

   public CreativeVariant getVariant() {
      return this.type;
   }
}
