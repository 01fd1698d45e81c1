package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.EmbeddedPaymentElement$Configuration;
import com.stripe.android.paymentsheet.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the tap-to-add view model from six providers. Each provider is read again on every get().
 */
public final class TapToAddViewModelFactory implements Provider2 {
    public final Provider3 argsProvider;
    public final Provider3 configurationProvider;
    public final Provider3 dependenciesProvider;
    public final Provider3 metadataProvider;
    public final Provider3 paymentSheetProvider;
    public final Provider3 scopeProvider;

    /**
     * The parameters map in this order: scope, configuration, args, dependencies, payment sheet,
     * metadata. dependenciesProvider must supply a SheetState, because get() casts its value to
     * that type.
     */
    public TapToAddViewModelFactory(Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, Provider3 provider35, Provider3 provider36) {
        this.scopeProvider = provider3;
        this.configurationProvider = provider32;
        this.argsProvider = provider33;
        this.dependenciesProvider = provider34;
        this.paymentSheetProvider = provider35;
        this.metadataProvider = provider36;
    }

    public static TapToAddViewModelFactory create(Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, Provider3 provider35, Provider3 provider36) {
        TapToAddViewModelFactory tapToAddViewModelFactory = new TapToAddViewModelFactory(provider3, provider32, provider33, provider34, provider35, provider36);
        return tapToAddViewModelFactory;
    }

    public static com.stripe.android.common.taptoadd.k newInstance(CoroutineScope coroutineScope, EmbeddedPaymentElement$Configuration configuration, com.stripe.android.common.taptoadd.k.a args, SheetState sheetState, a paymentSheet, PaymentMethodMetadata metadata) {
        // The created view model goes through checkNotNull before it is cast and returned.
        return (com.stripe.android.common.taptoadd.k)Preconditions3.checkNotNull(EmbeddedSheetModule.Companion.createTapToAddViewModel(coroutineScope, configuration, args, sheetState, paymentSheet, metadata));
    }

    @Override
    public com.stripe.android.common.taptoadd.k get() {
        // Every call builds a new view model from fresh provider values. This class caches
        // nothing.
        return TapToAddViewModelFactory.newInstance((CoroutineScope)this.scopeProvider.get(), (EmbeddedPaymentElement$Configuration)this.configurationProvider.get(), (com.stripe.android.common.taptoadd.k.a)this.argsProvider.get(), (SheetState)this.dependenciesProvider.get(), (a)this.paymentSheetProvider.get(), (PaymentMethodMetadata)this.metadataProvider.get());
    }
}
