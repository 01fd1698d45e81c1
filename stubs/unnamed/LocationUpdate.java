// Stand-in for a library location event; only the members the copied code calls.
package unnamed;

public class LocationUpdate {
    public LocationUpdate(android.location.Location location) {}
}
