// Stand-in for a library time source; only the members the copied code calls.
package unnamed;

public interface TimeProvider {
    String getTimeZoneId();
    long currentTimeMillis();
}
