// Stand-in for the request check of a system-service wrapper of an AndroidX library (internal): a null request fails.
package unnamed;

public final class ServiceRequestValidator {
    public static final ServiceRequestValidator INSTANCE = new ServiceRequestValidator();

    public void validate(ServiceRequest request) {
        if (request == null) throw new NullPointerException("request");
    }
}
