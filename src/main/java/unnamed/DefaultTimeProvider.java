/*
 * Reports the JVM default time zone id and the system clock in epoch milliseconds.
 */
package unnamed;

import java.util.TimeZone;

public final class DefaultTimeProvider implements TimeProvider {
    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
