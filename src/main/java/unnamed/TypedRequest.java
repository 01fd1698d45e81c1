/*
 * Request that adds ApiExtension to BaseRequest and passes all its arguments straight to the base
 * constructor.
 */
package unnamed;

public final class TypedRequest extends BaseRequest implements ApiExtension {
    public TypedRequest(RequestConfig config, String url, String method, String requestBodyMap,
            RequestCallbacks.Listener listener) {
        super(config, url, method, requestBodyMap, listener);
    }
}
