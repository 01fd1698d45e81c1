/*
 * Dagger provider that builds a k. It holds six injected providers, and each get call reads all
 * six, casts them and passes them to EmbeddedSheetModule's provideTapToAddController. Nothing is
 * cached, so every get calls the module again.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.EmbeddedPaymentElement$Configuration;
import com.stripe.android.paymentsheet.a;

import kotlinx.coroutines.CoroutineScope;

public final class TapToAddViewModelFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider argsProvider;
    public final dagger.internal.Provider configurationProvider;
    public final dagger.internal.Provider dependenciesProvider;
    public final dagger.internal.Provider metadataProvider;
    public final dagger.internal.Provider paymentSheetProvider;
    public final dagger.internal.Provider scopeProvider;

    /**
     * Arguments are stored by position: scope, configuration, args, dependencies, payment sheet,
     * metadata. Callers must pass them in that order.
     */
    public TapToAddViewModelFactory(dagger.internal.Provider provider3, dagger.internal.Provider provider32, dagger.internal.Provider provider33, dagger.internal.Provider provider34, dagger.internal.Provider provider35, dagger.internal.Provider provider36) {
        this.scopeProvider = provider3;
        this.configurationProvider = provider32;
        this.argsProvider = provider33;
        this.dependenciesProvider = provider34;
        this.paymentSheetProvider = provider35;
        this.metadataProvider = provider36;
    }

    /**
     * Static factory equivalent to calling the constructor with the same six providers.
     */
    public static TapToAddViewModelFactory create(dagger.internal.Provider provider3, dagger.internal.Provider provider32, dagger.internal.Provider provider33, dagger.internal.Provider provider34, dagger.internal.Provider provider35, dagger.internal.Provider provider36) {
        TapToAddViewModelFactory tapToAddViewModelFactory = new TapToAddViewModelFactory(provider3, provider32, provider33, provider34, provider35, provider36);
        return tapToAddViewModelFactory;
    }

    public static com.stripe.android.common.taptoadd.k newInstance(CoroutineScope coroutineScope, EmbeddedPaymentElement$Configuration configuration, com.stripe.android.common.taptoadd.k.a args, SheetState sheetState, a paymentSheet, PaymentMethodMetadata metadata) {
        // checkNotNull throws a NullPointerException if the module returns null.
        return (com.stripe.android.common.taptoadd.k)dagger.internal.Preconditions.checkNotNull(EmbeddedSheetModule.Companion.provideTapToAddController(coroutineScope, configuration, args, sheetState, paymentSheet, metadata));
    }

    @Override
    public com.stripe.android.common.taptoadd.k get() {
        // The value of dependenciesProvider is cast to SheetState and fills the sheetState
        // parameter, so that provider must yield a SheetState; any mismatch fails here with a
        // ClassCastException.
        return TapToAddViewModelFactory.newInstance((CoroutineScope)this.scopeProvider.get(), (EmbeddedPaymentElement$Configuration)this.configurationProvider.get(), (com.stripe.android.common.taptoadd.k.a)this.argsProvider.get(), (SheetState)this.dependenciesProvider.get(), (a)this.paymentSheetProvider.get(), (PaymentMethodMetadata)this.metadataProvider.get());
    }
}
