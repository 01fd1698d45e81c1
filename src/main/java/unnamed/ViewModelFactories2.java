package unnamed;

public interface ViewModelFactories2 {
  Factory DEFAULT = Factory.instance;

  final class Factory {

    public static final Factory instance = new Factory();

    public final LifecycleViewModelFactory createFromLifecycle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
      return new LifecycleViewModelFactory(savedStateHandle);
    }

    /**
     * The handle is ignored, and every call returns the same shared LinkPresenterFactory.
     */
    public final PresenterFactory createSingletonStore(androidx.lifecycle.SavedStateHandle savedStateHandle) {
      return LinkPresenterFactory.instance;
    }
  }
}
