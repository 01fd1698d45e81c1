package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provider that builds a new EmbeddedSheetViewModel on every get() call from ten injected
 * providers; no instance is cached.
 */
public final class PaymentSheetFactory implements Provider2<EmbeddedSheetViewModel> {
    public final Provider3<PaymentMethodMetadata> metadataProvider;
    public final Provider3<String> valueProvider;
    public final Provider3<Boolean> flagProvider;
    public final Provider3<SheetState> sheetStateProvider;
    public final Provider3<EmbeddedConfig> configProvider;
    public final Provider3<CoroutineScope> scopeProvider;
    public final Provider3<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider;
    public final Provider3<com.stripe.android.common.taptoadd.k> tapToAddProvider;
    public final Provider3<EventReporter> eventReporterProvider;
    public final Provider3<PromotionProvider> promotionProvider;

    /**
     * Only stores the providers; none is queried here, so each dependency is resolved when get()
     * runs.
     */
    public PaymentSheetFactory(
            Provider3<PaymentMethodMetadata> metadataProvider,
            Provider3<String> valueProvider,
            Provider3<Boolean> flagProvider,
            Provider3<SheetState> sheetStateProvider,
            Provider3<EmbeddedConfig> configProvider,
            Provider3<CoroutineScope> scopeProvider,
            Provider3<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider,
            Provider3<com.stripe.android.common.taptoadd.k> tapToAddProvider,
            Provider3<EventReporter> eventReporterProvider,
            Provider3<PromotionProvider> promotionProvider) {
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

    public static PaymentSheetFactory of(
            Provider3<PaymentMethodMetadata> metadataProvider,
            Provider3<String> valueProvider,
            Provider3<Boolean> flagProvider,
            Provider3<SheetState> sheetStateProvider,
            Provider3<EmbeddedConfig> configProvider,
            Provider3<CoroutineScope> scopeProvider,
            Provider3<com.stripe.android.paymentelement.embedded.sheet.g> sheetProvider,
            Provider3<com.stripe.android.common.taptoadd.k> tapToAddProvider,
            Provider3<EventReporter> eventReporterProvider,
            Provider3<PromotionProvider> promotionProvider) {
        return new PaymentSheetFactory(metadataProvider, valueProvider, flagProvider, sheetStateProvider,
                configProvider, scopeProvider, sheetProvider, tapToAddProvider, eventReporterProvider,
                promotionProvider);
    }

    /**
     * Direct construction path. Arguments pass straight through in the same order as the
     * EmbeddedSheetViewModel constructor parameters, so both lists must change together.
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
     * Every call queries each provider again, in parameter order. flagProvider must not yield
     * null, because unboxing it throws NullPointerException.
     */
    @Override public EmbeddedSheetViewModel get() {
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
