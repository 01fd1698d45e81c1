package unnamed;

/**
 * Handles a bridge request.
 */
public interface RequestHandler extends BridgeHandler {

    /**
     * Handles the given request.
     *
     * @param request Request to be handled.
     * @return the result of the operation
     */
    OptOutCapable handle(BridgeRequest request);
}
