/*
 * Read-only view of an ad's price, ad unit id and custom parameter map.
 */
package unnamed;

import java.util.Map;

public interface AdMetadata {

    double getPrice();

    String getAdUnitId();

    Map getCustomParamsMap();
}
