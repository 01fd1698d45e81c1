// Stand-in for the request type a system-service wrapper of an AndroidX library takes (internal); only passed along.
package unnamed;

public class ServiceRequest {}
