package unnamed;

/** Configuration ClientFactory passes to RelayClient. */
public interface RelayClientConfig {}
