/*
 * Dagger provider that takes the sheet view model from its provider and passes it to
 * EmbeddedSheetModule.providers.provideInteractor, failing through checkNotNull on a null result.
 */
package unnamed;

public final class ParamsFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider provider;


    public ParamsFactory(dagger.internal.Provider viewModelModule$paymentelement_release) {
        this.provider = viewModelModule$paymentelement_release;
    }

    public static ParamsFactory create(dagger.internal.Provider viewModelModule$paymentelement_release) {
        return new ParamsFactory(viewModelModule$paymentelement_release);
    }

    public static AchFormInteractor provideParams(EmbeddedSheetViewModel viewModelModule) {
        return (AchFormInteractor) dagger.internal.Preconditions.checkNotNull(EmbeddedSheetModule.providers.provideInteractor(viewModelModule));
    }

    @Override
    public AchFormInteractor get() {
        // Every get() asks the provider again, so whether the view model is shared depends on that
        // provider.
        return provideParams((EmbeddedSheetViewModel) provider.get());
    }
}
