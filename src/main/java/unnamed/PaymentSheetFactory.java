/*
 * Dagger provider that builds a new EmbeddedSheetViewModel on every get call. Each call pulls one
 * value from each of ten injected providers and passes them, in a fixed order, to the view model's
 * constructor through the static create method. The static of method only wraps the ten providers,
 * and create can be called directly with resolved values when no injection is involved.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentSheetFactory implements dagger.internal.Provider<EmbeddedSheetViewModel> {
    /**
     * Each field holds a provider, not a value. Values are fetched at get time, so whether two
     * calls see the same metadata, scope or reporter depends on how each provider is scoped.
     */
    public final dagger.internal.Provider<PaymentMethodMetadata> metadataProvider;
    public final dagger.internal.Provider<String> valueProvider;
    public final dagger.internal.Provider<Boolean> flagProvider;
    public final dagger.internal.Provider<SheetState> sheetStateProvider;
    public final dagger.internal.Provider<EmbeddedConfig> configProvider;
    public final dagger.internal.Provider<CoroutineScope> scopeProvider;
    public final dagger.internal.Provider<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider;
    public final dagger.internal.Provider<com.stripe.android.common.taptoadd.k> tapToAddProvider;
    public final dagger.internal.Provider<EventReporter> eventReporterProvider;
    public final dagger.internal.Provider<PromotionProvider> promotionProvider;

    public PaymentSheetFactory(
            dagger.internal.Provider<PaymentMethodMetadata> metadataProvider,
            dagger.internal.Provider<String> valueProvider,
            dagger.internal.Provider<Boolean> flagProvider,
            dagger.internal.Provider<SheetState> sheetStateProvider,
            dagger.internal.Provider<EmbeddedConfig> configProvider,
            dagger.internal.Provider<CoroutineScope> scopeProvider,
            dagger.internal.Provider<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider,
            dagger.internal.Provider<com.stripe.android.common.taptoadd.k> tapToAddProvider,
            dagger.internal.Provider<EventReporter> eventReporterProvider,
            dagger.internal.Provider<PromotionProvider> promotionProvider) {
        this.metadataProvider = metadataProvider;
        this.valueProvider = valueProvider;
        this.flagProvider = flagProvider;
        this.sheetStateProvider = sheetStateProvider;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
        this.sheetProvider = sheetProvider;
        this.tapToAddProvider = tapToAddProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.promotionProvider = promotionProvider;
    }

    /**
     * Same as calling the constructor; it neither caches nor checks the providers.
     */
    public static PaymentSheetFactory of(
            dagger.internal.Provider<PaymentMethodMetadata> metadataProvider,
            dagger.internal.Provider<String> valueProvider,
            dagger.internal.Provider<Boolean> flagProvider,
            dagger.internal.Provider<SheetState> sheetStateProvider,
            dagger.internal.Provider<EmbeddedConfig> configProvider,
            dagger.internal.Provider<CoroutineScope> scopeProvider,
            dagger.internal.Provider<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider,
            dagger.internal.Provider<com.stripe.android.common.taptoadd.k> tapToAddProvider,
            dagger.internal.Provider<EventReporter> eventReporterProvider,
            dagger.internal.Provider<PromotionProvider> promotionProvider) {
        return new PaymentSheetFactory(metadataProvider, valueProvider, flagProvider, sheetStateProvider,
                configProvider, scopeProvider, sheetProvider, tapToAddProvider, eventReporterProvider,
                promotionProvider);
    }

    /**
     * Arguments are forwarded positionally, so this order must match the EmbeddedSheetViewModel
     * constructor exactly. Two adjacent parameters of the same type would compile even if swapped.
     */
    public static EmbeddedSheetViewModel create(
            PaymentMethodMetadata metadata,
            String value,
            boolean flag,
            SheetState sheetState,
            EmbeddedConfig config,
            CoroutineScope scope,
            com.stripe.android.paymentelement.embedded.sheet.g sheet,
            com.stripe.android.common.taptoadd.k tapToAdd,
            EventReporter eventReporter,
            PromotionProvider promotion) {
        return new EmbeddedSheetViewModel(metadata, value, flag, sheetState, config, scope, sheet, tapToAdd,
                eventReporter, promotion);
    }

    /**
     * Nothing is memoised here, so each call yields a distinct view model unless the caller wraps
     * this provider in a scoping provider.
     */
    @Override public EmbeddedSheetViewModel get() {
        // The flag provider must return a non-null Boolean, because it is unboxed with
        // booleanValue.
        return create(
                this.metadataProvider.get(),
                this.valueProvider.get(),
                this.flagProvider.get().booleanValue(),
                this.sheetStateProvider.get(),
                this.configProvider.get(),
                this.scopeProvider.get(),
                this.sheetProvider.get(),
                this.tapToAddProvider.get(),
                this.eventReporterProvider.get(),
                this.promotionProvider.get());
    }
}
