package unnamed;

import java.util.Date;

/**
 * A value together with its date.
 */
public class TimedValue {
    /**
     * The given Date reference is stored as is, not copied.
     */
    public Date timestamp;
    public Payload value;

    public TimedValue(Date date, Payload type){
        this.timestamp = date;
        this.value = type;
    }
}
