/*
 * Callback that turns a result Bundle delivered under a request key into a string.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener3 {

    String onResult(String requestKey, Bundle result);
}
