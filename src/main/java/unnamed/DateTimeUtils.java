/*
 * Builds a Ktor GMTDate from a Calendar in the GMT zone, optionally set to a given
 * epoch-millisecond timestamp first.
 */
package unnamed;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateTimeUtils {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    /**
     * A fresh Calendar starts at the current time, so a null timestamp yields "now".
     */
    public static final GMTDate dateTimeFromMillis(Long timestamp) {
        Calendar calendar = Calendar.getInstance(GMT, Locale.ROOT);
        return calendarToDateTime(calendar, timestamp);
    }

    /**
     * When bit 1 of mask is set, the passed timestamp is dropped, so the result is the current
     * time.
     */
    public static GMTDate dateTimeFromMillisDefault(Long timestamp, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timestamp = null;
        }
        return dateTimeFromMillis(timestamp);
    }

    /**
     * A null timestamp leaves the calendar at whatever instant it already holds.
     */
    public static final GMTDate calendarToDateTime(Calendar calendar, Long timestamp) {
        if (timestamp != null) {
            calendar.setTimeInMillis(timestamp.longValue());
        }
        // Sums the ZONE_OFFSET and DST_OFFSET fields; both are zero for a GMT calendar, so the
        // timestamp passed to GMTDate is then the raw millis.
        int offset = calendar.get(15) + calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // Calendar numbers Sunday as 1, so Sunday maps to (1 + 7 + 5) % 7 = 6 and Monday (2) maps
        // to 0.
        int calendarDayOfWeek = calendar.get(7);
        // Shift Calendar's Sunday-first numbering to a Monday-first index.
        WeekDay dayOfWeek = WeekDay.Companion.from((((calendarDayOfWeek % 7) + 7) + 5) % 7);
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        // Calendar months are zero-based, matching the ordinal that Month.from takes.
        Month month = Month.Companion.from(calendar.get(2));
        int year = calendar.get(1);
        return new GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, offset + calendar.getTimeInMillis());
    }
}
