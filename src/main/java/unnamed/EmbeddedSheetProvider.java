/*
 * Dagger-style factory that builds the embedded sheet object from five Factory3 providers. get
 * pulls the host config, sheet state, scope and reporter from their providers, wraps
 * configProvider with ProviderUtils.lazy instead of calling it, and hands everything to
 * createSheet. createSheet delegates to EmbeddedSheetModule.Companion.provideSheetViewModel, and
 * checkNotNullFromProvides throws if that call returns null.
 */
package unnamed;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlinx.coroutines.CoroutineScope;

public final class EmbeddedSheetProvider implements Factory2 {
  public final Factory3 hostProvider;

  public final Factory3 configProvider;

  public final Factory3 sheetStateProvider;

  public final Factory3 scopeProvider;

  public final Factory3 reporterProvider;

  public EmbeddedSheetProvider(Factory3 hostProvider, Factory3 configProvider, Factory3 sheetStateProvider, Factory3 scopeProvider, Factory3 reporterProvider) {
    this.hostProvider = hostProvider;
    this.configProvider = configProvider;
    this.sheetStateProvider = sheetStateProvider;
    this.scopeProvider = scopeProvider;
    this.reporterProvider = reporterProvider;
  }

  public static EmbeddedSheetProvider create(Factory3 hostProvider, Factory3 configProvider, Factory3 sheetStateProvider, Factory3 scopeProvider, Factory3 reporterProvider) {
    return new EmbeddedSheetProvider(hostProvider, configProvider, sheetStateProvider, scopeProvider, reporterProvider);
  }

  public static com.stripe.android.paymentelement.embedded.sheet.c createSheet(HostConfig config, LazyValue configProvider, SheetStateHolder stateProvider, CoroutineScope scope, EventReporter reporter) {
    return (com.stripe.android.paymentelement.embedded.sheet.c)dagger.internal.Preconditions.checkNotNullFromProvides(EmbeddedSheetModule.Companion.provideSheetViewModel(config, configProvider, stateProvider, scope, reporter));
  }

  @Override
  public com.stripe.android.paymentelement.embedded.sheet.c get() {
    // The providers are called again on every get, so whether any instance is shared depends on
    // those providers, not on this factory.
    return createSheet((HostConfig)hostProvider.get(), ProviderUtils.lazy(configProvider), (SheetStateHolder)sheetStateProvider.get(), (CoroutineScope)scopeProvider.get(), (EventReporter)reporterProvider.get());
  }
}
