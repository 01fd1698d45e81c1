package unnamed;

/** Request options RequestHandlerModule builds a handler for. */
public interface RequestOptionsHolder {}
