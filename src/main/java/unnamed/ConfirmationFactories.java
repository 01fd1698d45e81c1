/*
 * Companion exposes a shared DefaultFactory, which returns one fixed ConfirmationStrategy and
 * builds the confirmation object from a set of initializers.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public interface ConfirmationFactories {
  DefaultFactory Companion = DefaultFactory.INSTANCE;

  final class DefaultFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public final ConfirmationStrategy createStrategy() {
      return com.stripe.android.paymentelement.confirmation.f.a;
    }

    public final com.stripe.android.paymentelement.confirmation.c createConfirmation(Set initializers) {
      // toList copies the set in its iteration order, so later changes to the set do not reach the
      // built object.
      List list = CollectionsKt.toList(initializers);
      return new com.stripe.android.paymentelement.confirmation.c(list);
    }
  }
}
