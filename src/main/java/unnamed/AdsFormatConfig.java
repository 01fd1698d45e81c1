/*
 * Holds an AdsFormat, a raw list of entries and an int, exposed both as public final fields and
 * through getters.
 */
package unnamed;

import io.bidmachine.AdsFormat;

import java.util.List;

public class AdsFormatConfig {

    public final AdsFormat format;
    public final int control;
    public final List entries;

    public AdsFormatConfig(AdsFormat format, List entries, int control) {
        this.format = (format);
        this.control = (control);
        this.entries = (entries);
    }

    public AdsFormat getFormat() {
        return this.format;
    }

    /**
     * Returns control, which the constructor takes last, after entries.
     */
    public int getCount() {
        return this.control;
    }

    public List getEntries() {
        return this.entries;
    }

}
