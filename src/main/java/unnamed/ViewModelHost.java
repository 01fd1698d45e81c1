package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The screen whose fields ViewModelBinder sets: a dependency, a service and its view-model factory.
 */
public class ViewModelHost {
    public HostDependency dependency;
    public HostService service;
    public ViewModelProvider.Factory viewModelFactory;
}
