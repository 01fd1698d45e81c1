/*
 * Supplies fixed settings for the embedded payment element through a single Companion instance.
 * The settings are: enabled, event reporter mode Embedded, one event source name, Link disabled,
 * and I/O and UI coroutine contexts. createViewModel maps the payment method metadata flow to a
 * customer metadata flow and passes it, together with the sheet's state flow, into the view model
 * it builds.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public interface EmbeddedPaymentModule {

  Companion COMPANION = Companion.instance;

  final class Companion {
    public final boolean isEnabled() {
      return true;
    }

    public static CustomerMetadata customerMetadataOf(PaymentMethodMetadata metadata) {
      // A null metadata maps to null customer metadata, so the mapped flow may hold null.
      if (metadata != null) {
        return metadata.t();
      }
      return null;
    }

    public final com.stripe.android.paymentsheet.a createViewModel(androidx.lifecycle.t viewModelStoreOwner, SheetState sheetState, StateFlow metadataFlow) {
    StateFlow customerMetadataFlow = FlowCombiner.mapState(
        metadataFlow,
        (Function1<PaymentMethodMetadata, CustomerMetadata>) Companion::customerMetadataOf
    );

    StateFlow sheetStateFlow = sheetState.getState();

    return new com.stripe.android.paymentsheet.b(customerMetadataFlow, viewModelStoreOwner, sheetStateFlow);
  }

    public final EventReporter.Mode getEventReporterMode() {
      return EventReporter.Mode.Embedded;
    }

    public final Set getEventSources() {
      return SetsKt.setOf("EmbeddedPaymentElement");
    }

    public final CoroutineContext getIoContext() {
      return DispatcherKt.ioContext();
    }

    public final CoroutineContext getUiContext() {
      return DispatcherKt.uiContext();
    }

    public final boolean isLinkEnabled() {
      return false;
    }

    public final ActionHandler createActionHandler(String paymentName) {
      // handle is called only for its side effect; this method returns null in every case.
      ActionHandlerRegistry.INSTANCE.handle(paymentName);
      return null;
    }

    public final LifecycleHelper createLinkLauncher() {
      return LifecycleHelperProvider.DEFAULT.create();
    }

    /**
     * The only instance; the interface's COMPANION field points to it.
     */
    public static final Companion instance = new Companion();
  }

}
