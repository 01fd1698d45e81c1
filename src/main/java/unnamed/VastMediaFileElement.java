/*
 * Represents a VAST MediaFile XML element read through the VastParser base from an XmlPullParser.
 * VAST_MEDIA_ATTRIBUTES, returned by getAttributeNames, names the attributes the base class reads.
 * The element always reports itself as primary media and exposes its type, width and height.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastMediaFileElement extends VastParser {
    public static final String[] VAST_MEDIA_ATTRIBUTES =
            {"delivery", "type", "width", "height", "codec", "id", "bitrate", "minBitrate", "maxBitrate", "scalable", "maintainAspectRatio", "apiFramework"};

    public VastMediaFileElement(XmlPullParser xpp) throws IOException, XmlPullParserException {
        super(xpp);
    }

    @Override
    public String[] getAttributeNames() {
        return VAST_MEDIA_ATTRIBUTES;
    }

    /**
     * Returns true only when the type, width and height attributes and the element's text are all
     * non-empty. TextUtils.isEmpty counts null as empty, so a missing attribute fails the check in
     * the same way as a blank one.
     */
    public boolean hasRequiredAttributes() {
        final String type = getAttribute("type");
        final String width = getAttribute("width");
        final String height  = getAttribute("height");

        final boolean hasAttrs = !TextUtils.isEmpty(type)
                && !TextUtils.isEmpty(width)
                && !TextUtils.isEmpty(height)
                && !TextUtils.isEmpty(getText());

        return hasAttrs;
    }

    @Override
    public boolean isPrimaryMedia() {
        return true;
    }

    public int getWidth(){ return getIntAttribute("width"); }
    public int getHeight(){ return getIntAttribute("height"); }
    public String getType(){ return getAttribute("type"); }

}
