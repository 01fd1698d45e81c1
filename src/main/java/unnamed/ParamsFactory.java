package unnamed;

public final class ParamsFactory implements Provider2 {

    public final Provider3 provider;


    public ParamsFactory(Provider3 viewModelModule$paymentelement_release) {
        this.provider = viewModelModule$paymentelement_release;
    }

    public static ParamsFactory create(Provider3 viewModelModule$paymentelement_release) {
        return new ParamsFactory(viewModelModule$paymentelement_release);
    }

    public static AchFormInteractor provideParams(EmbeddedSheetViewModel viewModelModule) {
        // A null interactor fails here, at provision time.
        return (AchFormInteractor) Preconditions3.checkNotNull(EmbeddedSheetModule.providers.provideInteractor(viewModelModule));
    }

    @Override
    public AchFormInteractor get() {
        // The view model is fetched from provider on every call, and nothing is cached.
        return provideParams((EmbeddedSheetViewModel) provider.get());
    }
}
