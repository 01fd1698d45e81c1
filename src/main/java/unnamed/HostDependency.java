package unnamed;

/**
 * A dependency handed to a ViewModelHost by ViewModelBinder.
 */
public interface HostDependency {
}
