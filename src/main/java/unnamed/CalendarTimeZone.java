package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Time zone backed by a java.util.TimeZone. Offsets are computed through a GregorianCalendar.
 */
public class CalendarTimeZone extends com.ibm.icu.util.TimeZone implements Cloneable {

    /**
     * Sorted set of every id the JVM reported when the class loaded; forId resolves only ids in
     * this set.
     */
    public static final TreeSet AVAILABLE_IDS;
    /**
     * Stays null when the running TimeZone has no public observesDaylightTime method or access to
     * it is denied.
     */
    public static Method OBSERVES_DST_METHOD;

    private static final long serialVersionUID = 6977448185543929364L;

    //Static Members
    static {
        AVAILABLE_IDS = new TreeSet();
        String[] ids = TimeZone.getAvailableIDs();
        for (int i = 0; i < ids.length; i++) {
            AVAILABLE_IDS.add(ids[i]);
        }
        // Lookup failures are swallowed so class loading still succeeds.
        try {
            OBSERVES_DST_METHOD = TimeZone.class.getMethod("observesDaylightTime");
        } catch (final NoSuchMethodException e) {
            // Intentionally empty.
        } catch (final SecurityException e) {
            // Intentionally empty. Method can not be accessed due to restrictions.
        }
    }

    /**
     * True if frozen.
     */
    public transient volatile boolean frozen = false;
    /**
     * Inner timezone which is used to generate the timezone information.
     */
    public TimeZone timeZone;
    /**
     * Inner calendar which is used to generate the timezone information.
     */
    public transient Calendar calendar;

    /**
     * Constructor.
     *
     * @param timeZone Timezone to be represented. May not be null.
     * @param id       Id to be used. If null the timezone id is used.
     */
    public CalendarTimeZone(final TimeZone timeZone, final String id) {
        // timeZone must not be null; it is dereferenced here when id is null.
        final String tzid = (null == id) ? timeZone.getID() : id;

        this.timeZone = timeZone;
        setID(tzid);

        // The calendar uses the wrapped zone, so its ZONE_OFFSET and DST_OFFSET fields report that
        // zone's offsets.
        calendar = new GregorianCalendar(this.timeZone);
    }

    /**
     * Creates a CalendarTimeZone from an id.
     *
     * @param id Id to be used.
     * @return CalendarTimeZone or null if the id can not be resolved to a java.util.TimeZone.
     */
    public static CalendarTimeZone forId(final String id) {
        TimeZone sourceTimezone = null;
        if (AVAILABLE_IDS.contains(id)) {
            // Use already included timezone
            sourceTimezone = TimeZone.getTimeZone(id);
        }

        // The canonical id is tried only when getCanonicalId marks the id as well known and the
        // JVM also knows the result.
        if (null == sourceTimezone) {
            final boolean[] wellKnown = new boolean[1];
            final String tmpId = getCanonicalID(id, wellKnown);
            // Retry with the canonical id
            if (wellKnown[0] && AVAILABLE_IDS.contains(tmpId)) {
                sourceTimezone = TimeZone.getTimeZone(tmpId);
            }
        }
        if (null != sourceTimezone) {
            // The instance keeps the caller's id even when it was resolved through the canonical
            // id.
            return new CalendarTimeZone(sourceTimezone, id);
        }
        return null;
    }

    /**
     * Recreates the transient calendar after deserialization.
     */
    private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // calendar is transient and must be rebuilt; frozen is also transient, so a deserialized
        // instance is never frozen.
        calendar = new GregorianCalendar(timeZone);
    }

    @Override
    public CalendarTimeZone clone() {
        // A frozen instance is returned as is; other instances get an unfrozen deep copy.
        if (isFrozen()) {
            return this;
        }
        return cloneAsThawed();
    }

    @Override
    public CalendarTimeZone cloneAsThawed() {
        final CalendarTimeZone retval = (CalendarTimeZone) super.cloneAsThawed();
        //Additional Members
        retval.timeZone = (TimeZone) timeZone.clone();
        retval.calendar = new GregorianCalendar(retval.timeZone);
        retval.frozen = false;
        return retval;
    }

    public int hashCode() {
        return super.hashCode() + timeZone.hashCode();
    }

    public com.ibm.icu.util.TimeZone duplicate() {
        return this.clone();
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public com.ibm.icu.util.TimeZone freeze() {
        frozen = true;
        return this;
    }

    @Override
    public int getOffset(final int era, final int year, final int month, final int day, final int dayOfWeek, final int milliseconds) {
        return timeZone.getOffset(era, year, month, day, dayOfWeek, milliseconds);
    }

    @Override
    public void getOffset(final long utc, final boolean local, final int[] fields) {
        // The single calendar is mutable shared state, so every use is serialized on it.
        synchronized (calendar) {
            if (local) {
                final int[] ymdhms = new int[6];
                com.ibm.icu.impl.Grego.timeToFields(utc, ymdhms);
                // ymdhms[5] holds milliseconds of the day, e.g. 37815250 splits into 10:30:15.250.
                int millis = ymdhms[5];
                final int milliseconds = millis % 1000;
                millis /= 1000;
                final int seconds = millis % 60;
                millis /= 60;
                final int minutes = millis % 60;
                millis /= 60;
                final int hours = millis;
                calendar.clear();
                calendar.set(ymdhms[0], ymdhms[1], ymdhms[2], hours, minutes, seconds);
                calendar.set(Calendar.MILLISECOND, milliseconds);
                // Check
                final int dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR);
                final int hours2 = calendar.get(Calendar.HOUR_OF_DAY);
                final int minutes2 = calendar.get(Calendar.MINUTE);
                final int seconds2 = calendar.get(Calendar.SECOND);
                final int milliseconds2 = calendar.get(Calendar.MILLISECOND);
                // A mismatch means the calendar normalized a local time that does not exist, such
                // as one inside a daylight saving gap.
                if (ymdhms[4] != dayOfYear2 || hours != hours2 || minutes != minutes2 || seconds != seconds2 || milliseconds != milliseconds2) {
                    int idiff = 0;
                    // A jump of more than one day is a year wrap, e.g. day 365 to day 1, and
                    // counts as one day forward.
                    final int dyear = Math.abs(dayOfYear2 - ymdhms[4]) > 1 ? 1 : dayOfYear2 - ymdhms[4];
                    idiff += dyear;
                    idiff *= 24;
                    idiff += hours2 - hours;
                    idiff *= 60;
                    idiff += minutes2 - minutes;
                    idiff *= 60;
                    idiff += seconds2 - seconds;
                    idiff *= 1000;
                    idiff += milliseconds2 - milliseconds;
                    // Example: 02:30 read back as 03:30 gives idiff 3600000, so the instant moves
                    // back by 3600001 ms.
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - idiff - 1L);
                }
            } else {
                calendar.setTimeInMillis(utc);
            }
            // fields must hold at least two ints; both values are milliseconds.
            fields[0] = calendar.get(Calendar.ZONE_OFFSET);
            fields[1] = calendar.get(Calendar.DST_OFFSET);
        }
    }

    @Override
    public int getRawOffset() {
        return timeZone.getRawOffset();
    }

    // The remaining abstract members of ICU's TimeZone, answered by the wrapped zone.
    @Override
    public void setRawOffset(final int offsetMillis) {
        timeZone.setRawOffset(offsetMillis);
    }

    @Override
    public boolean useDaylightTime() {
        return timeZone.useDaylightTime();
    }

    @Override
    public boolean inDaylightTime(final java.util.Date date) {
        return timeZone.inDaylightTime(date);
    }

    public CalendarTimeZone() {
        this(TimeZone.getDefault(), null);
    }
}
