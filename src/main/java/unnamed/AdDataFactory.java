/*
 * Hands out a fresh, empty AdData builder on each call; callers fill and build it themselves.
 */
package unnamed;

import android.adservices.common.AdData;

public abstract class AdDataFactory {
  public static AdData.Builder createBuilder() {
    return new AdData.Builder();
  }
}
