package unnamed;

import com.stripe.android.paymentelement.confirmation.a;

/**
 * Factory for creating a {@link a} instance.
 */
public final class ConfirmationHandlerFactory implements dagger.internal.Provider {

    /**
     * Provider of confirmation input parameters required to construct the handler.
     */
    public final dagger.internal.Provider provider;

    /**
     * Creates a new instance of the factory.
     *
     * @param provider provider of {@link ConfirmationInput}
     */
    public ConfirmationHandlerFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    /**
     * Static creation method.
     *
     * @param provider provider of {@link ConfirmationInput}
     * @return a new {@link ConfirmationHandlerFactory} instance
     */
    public static ConfirmationHandlerFactory create(dagger.internal.Provider provider) {
        // Same as calling the constructor directly.
        return new ConfirmationHandlerFactory(provider);
    }

    /**
     * Creates a {@link a} instance from the given input.
     *
     * @param input confirmation input parameters
     * @return a non-null {@link a} instance
     */
    public static a provideHandler(ConfirmationInput input) {
        // Each call asks LinkModule.DEFAULT for a handler, and nothing is cached here. The result
        // goes through checkNotNull before the cast.
        return (a) dagger.internal.Preconditions.checkNotNull(LinkModule.DEFAULT.createConfirmationHandler(input));
    }

    /**
     * Creates the confirmation handler instance using the current provider input.
     *
     * @return a confirmation handler instance
     */
    @Override
    public a get() {
        // Input is read from the provider on every get(), so each handler is built from whatever
        // input is current at that moment.
        return provideHandler((ConfirmationInput) this.provider.get());
    }
}
