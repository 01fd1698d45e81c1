/*
 * Subtitle with one event at time 0 that shows the same cue list from then on: getCues returns the
 * list for any timeUs of 0 or more and an empty list before that.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StaticCueSource implements androidx.media3.extractor.text.Subtitle {
    public final List cues;

    public StaticCueSource(List list) {
        this.cues = list;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; at or after 0 there is none, which -1 signals.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists; any other index fails the state check.
        Preconditions6.checkState(index == 0);
        return 0L;
    }
}
