/*
 * Static setters that each assign one field of a ViewModelHost: its dependency, service or
 * ViewModelProvider.Factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelBinder implements Injectable2 {
    public static void injectDependency(ViewModelHost host, HostDependency dependency) {
        host.dependency = dependency;
    }

    public static void injectService(ViewModelHost host, HostService service) {
        host.service = service;
    }

    public static void injectViewModelFactory(ViewModelHost host, ViewModelProvider.Factory viewModelFactory) {
        host.viewModelFactory = viewModelFactory;
    }
}
