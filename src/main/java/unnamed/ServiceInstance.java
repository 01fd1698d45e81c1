package unnamed;

/** The service ContextualProviderFactory provides. */
public interface ServiceInstance {}
