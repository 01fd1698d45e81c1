// Stand-in for the Chartboost SDK's internal VAST XML helper (com.chartboost.sdk, not served), under the name the code uses:
// a.c(element, name) reads an attribute, null when the element lacks it.
package unnamed;

import org.w3c.dom.Element;

public final class fwp {
    public static final fwp a = new fwp();

    public String c(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}
