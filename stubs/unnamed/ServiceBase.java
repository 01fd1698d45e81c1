// Stand-in for the base of a system-service wrapper of an AndroidX library (internal), written from its subclasses: it holds the platform service.
package unnamed;

public abstract class ServiceBase {
    public final Object service;

    public ServiceBase(Object service) { this.service = service; }

    public CustomTabs handle(ServiceRequest request) { return null; }
}
