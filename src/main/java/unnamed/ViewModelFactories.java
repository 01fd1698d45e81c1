/*
 * Builds one shared ViewModelProvider.Factory in the static initializer, with a single initializer
 * for DefaultViewModel, and exposes it through getFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.Factory factory;

    static {
        androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder builder = new androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder();
        Function1 initializer = (Function1<CreationExtras, DefaultViewModel>) ViewModelFactories::createViewModel;
        builder.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DefaultViewModel.class), initializer);
        factory = builder.build();
    }

    /**
     * Ignores the creation extras and returns a new DefaultViewModel on every call.
     */
    public static DefaultViewModel createViewModel(CreationExtras creationExtras) {
        return new DefaultViewModel();
    }

    public static final ViewModelProvider.Factory getFactory() {
        return factory;
    }
}
