/*
 * A dependency module for the embedded payment sheet whose shared Providers instance builds its
 * collaborators: the sheet view model, the coroutine scope, Link launching and adaptation,
 * promotions, tap-to-add and confirmation handling. Each getClass() call on a parameter throws
 * NullPointerException for null before any object is built. provideTapToAddController wraps the
 * sheet state in a SelectionSetter, and provideLinkAdapter maps sheet state through toFlag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentelement.EmbeddedPaymentElement$Configuration;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.state.LinkState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public interface EmbeddedSheetModule
{
  /**
   * Gives interface-level access to the single Providers instance.
   */
  Providers Companion = Providers.INSTANCE;
  
  final class Providers {
    public static final Providers INSTANCE = new Providers();
    
    /**
     * The state passed to the view model depends on the host type. Form reads it from config,
     * Manage creates it from sheetStateSource, and any other value reaches ActionGuard.unreachable
     * and then returns null.
     */
    public final com.stripe.android.paymentelement.embedded.sheet.c provideSheetViewModel(
        final HostConfig type, final ConfigSource config, SheetStateSource sheetStateSource, CoroutineScope scope, EventReporter eventReporter) 
    {
      Object object;
      type.getClass();
      config.getClass();
      sheetStateSource.getClass();
      scope.getClass();
      eventReporter.getClass();
      switch (type) {
        case Form:
          object = config.get();
          // Only the Form result is null-checked; the Manage result is passed on as it is.
          object.getClass();
          break;
        case Manage:
          object = sheetStateSource.create();
          break;
        default:
          ActionGuard.unreachable();
          return null;
      } 
      return new com.stripe.android.paymentelement.embedded.sheet.c(scope, (com.stripe.android.paymentelement.embedded.sheet.c.b)object, eventReporter);
    }
    
    public final StateStore provideStateStore(androidx.lifecycle.t lifecycleOwner) {
      lifecycleOwner.getClass();
      return new StateStore(lifecycleOwner);
    }
    
    public final Reporter provideNoOpReporter() {
      return new NoOpReporter();
    }
    
    public final PaymentMethodPromotion provideMessagePromotion(PaymentMethodMessagePromotion serverPromotion, EventReporter eventReporter) {
      eventReporter.getClass();
      // listOfNotNull turns a null promotion into an empty list rather than a list holding null.
      return new DefaultPaymentMethodPromotion(CollectionsKt.listOfNotNull(serverPromotion), eventReporter);
    }
    
    public final CoroutineScope provideScope() {
      // Builds the scope from MainDispatcher.get().
      return kotlinx.coroutines.d.a(MainDispatcher.get());
    }
    
    public final Context provideContext(Application application) {
      application.getClass();
      // The Application itself is returned as the Context.
      return application;
    }
    
    public final LinkLauncher provideLinkLauncher(Context context) {
      context.getClass();
      return new DefaultLinkLauncher(context, null, null, null, null, 30, null);
    }
    
    public final AnalyticsConfig provideAnalyticsConfig() {
      return LinkPresenterFactory.instance;
    }
    
    public final StateFlow provideStateFlow(PaymentMethodMetadata metadata) {
      metadata.getClass();
      StateFlow stateFlow = GatheringOutputsCollector.stateFlowOf(metadata);
      return stateFlow;
    }
    
    /**
     * Mapping function that provideLinkAdapter applies to each sheet state.
     */
    public static boolean toFlag(com.stripe.android.paymentelement.embedded.sheet.g.a sheetState) {
      sheetState.getClass();
      return sheetState.j();
    }
    
    public final LinkAdapter.Adapter provideLinkAdapter(CoroutineScope scope, PaymentMethodMetadata metadata, com.stripe.android.paymentelement.embedded.sheet.g embeddedSheet, PaymentElementHandle paymentElement) {
      scope.getClass();
      metadata.getClass();
      embeddedSheet.getClass();
      paymentElement.getClass();
      // The adapter observes a derived flow, so each new sheet state is mapped through toFlag
      // rather than read once.
      return new DefaultLinkAdapters.Embedded(metadata, paymentElement,
          GatheringOutputsCollector.mapFlow(embeddedSheet.getState(),
              (Function1<com.stripe.android.paymentelement.embedded.sheet.g.a, Boolean>) Providers::toFlag), scope);
    }
    
    public final com.stripe.android.paymentsheet.p provideSheetStateHolder(StateHolderSource stateHolder) {
      stateHolder.getClass();
      return stateHolder.getStateHolder();
    }
    
    public final com.stripe.android.common.taptoadd.k provideTapToAddController(CoroutineScope scope, EmbeddedPaymentElement$Configuration config, com.stripe.android.common.taptoadd.k.a factory, SheetState sheetState, com.stripe.android.paymentsheet.a paymentSheet, PaymentMethodMetadata metadata) {
      Object object;
      scope.getClass();
      config.getClass();
      factory.getClass();
      sheetState.getClass();
      paymentSheet.getClass();
      metadata.getClass();
      // Maps the configured value to a button action: Continue stays Continue, Confirm becomes
      // Complete, and anything else reaches ActionGuard.unreachable and returns null.
      switch (config.n()) {
        case Continue:
          object = ButtonAction.Continue;
          break;
        case Confirm:
          object = ButtonAction.Complete;
          break;
        default:
          ActionGuard.unreachable();
          return null;
      } 
      // Selections from the controller are written into sheetState through this function
      // reference.
      SelectionSetter setter = new SelectionSetter(sheetState);
      LinkState linkState = metadata.F();
      // When metadata has no LinkState, the controller receives a state flow that holds null.
      com.stripe.android.common.taptoadd.k controller = factory.a(scope, (ButtonAction)object, setter, paymentSheet, GatheringOutputsCollector.stateFlowOf((linkState != null) ? linkState.e() : null));
      return controller;
    }
    
    public final ConfirmationHandler provideConfirmationHandler(ConfirmationHandler.a factory, CoroutineScope scope) {
      factory.getClass();
      scope.getClass();
      return factory.a(scope);
    }
    
    public final AchFormInteractor provideStateHolder(FormInteractorSource source) {
      source.getClass();
      return source.getInteractor();
    }
  }
}
