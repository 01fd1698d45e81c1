/*
 * Reads one configuration element from an XmlPullParser through ConfigReader. It declares
 * apiFramework as the only attribute name it accepts and reports the element as required.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ApiFrameworkElement extends ConfigReader {
    public static final String[] supportedNames = { "apiFramework" }; // $NON-NLS-1$

    public ApiFrameworkElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public String[] getAttributeNames() {
        return supportedNames;
    }

    @Override
    public boolean isRequired() {
        return true;
    }
}
