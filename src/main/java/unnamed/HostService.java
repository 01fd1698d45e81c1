package unnamed;

/**
 * A service handed to a ViewModelHost by ViewModelBinder.
 */
public interface HostService {
}
