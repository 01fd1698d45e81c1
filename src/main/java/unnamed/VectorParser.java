/*
 * Builds an ImageVector cache entry from a vector drawable XML resource. It reads the root vector
 * attributes into a builder, then walks the remaining nodes until the parser reports the end,
 * carrying the group nesting depth from one node call to the next. Finally it stores the built
 * vector together with the combined configuration-change bits. Any throwable raised while parsing
 * is rethrown unchanged through a generic helper.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.compat.XmlVectorParser_androidKt;
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser;
import androidx.compose.ui.res.ImageVectorCache;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorParser {

  public static final ImageVectorCache.ImageVectorEntry loadVectorResourceInner(Resources.Theme theme, Resources res, XmlResourceParser parser, int changingConfigurations) {
    try {
      AttributeSet attrs = Xml.asAttributeSet(parser);
      AndroidVectorParser vectorParser = new AndroidVectorParser(parser, 0);
      // Extract the ImageVector specific node attributes from the current XML resource file
      ImageVector.Builder builder = XmlVectorParser_androidKt.createVectorImageBuilder(vectorParser, res, theme, attrs);
      // Each parseCurrentVectorNode call receives the current depth and returns the updated one.
      // This lets group ends be matched across iterations.
      int nestedGroups = 0;
      // Recurse through the rest of the ImageVector tree
      while (!XmlVectorParser_androidKt.isAtEnd(parser)) {
        nestedGroups = XmlVectorParser_androidKt.parseCurrentVectorNode(vectorParser, res, attrs, theme, builder, nestedGroups);
        // Advances past the node just handled. Without this step the loop would parse the same
        // node again.
        parser.next();
      }
      // ORs the parser's own configuration bits with the caller's, so the entry carries every
      // configuration change that affects it.
      int changing = vectorParser.getConfig() | changingConfigurations;
      return new ImageVectorCache.ImageVectorEntry(builder.build(), changing);
    } catch (Throwable thrown) {
      // sneakyThrow always throws, and the throw in front lets the method end without a return.
      // Errors and runtime exceptions pass through unchanged as well.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked parser exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
