package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorParser {

  /**
   * Returns the built vector together with the caller's configuration mask merged with the one the
   * parser collected.
   */
  public static final VectorCache.Entry loadVectorResourceInner(Resources.Theme theme, Resources res, XmlResourceParser parser, int changingConfigurations) {
    try {
      AttributeSet attrs = Xml.asAttributeSet(parser);
      VectorXmlReader vectorParser = new VectorXmlReader(parser, 0, 2, null);
      // Extract the ImageVector specific node attributes from the current XML resource file
      ImageVector.a builder = VectorXmlParsing.parseImageVector(vectorParser, res, theme, attrs);
      int nestedGroups = 0;
      // Recurse through the rest of the ImageVector tree
      while (!VectorXmlParsing.isAtEnd(parser)) {
        // nestedGroups is threaded through each call so group depth carries across sibling nodes.
        // parser.next then advances past the node just handled.
        nestedGroups = VectorXmlParsing.parseImageVectorNode(vectorParser, res, attrs, theme, builder, nestedGroups);
        parser.next();
      }
      // Bitwise OR merges both masks, e.g. 0x1 | 0x4 gives 0x5.
      int changing = vectorParser.changingConfigurations() | changingConfigurations;
      return new VectorCache.Entry(builder.e(), changing);
    } catch (Throwable thrown) {
      // Every failure, checked or not, propagates as the original throwable rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked parser exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
