/*
 * Turns a Subtitle's event-indexed cues into CuesWithTiming values passed to a Consumer.
 * emitCuesFrom finds the first event at or after the requested start and emits from there to the
 * end. When all cues are wanted, it then emits the earlier events. emitCueAt emits one event's
 * cues, lasting until the next event.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

public abstract class CueHelper {

    /**
     * Returns the index of the first event time at or after timeUs, the event count when there is
     * none, and 0 for the sentinel -9223372036854775807. With events 0, 1000 and 2000, timeUs 1000
     * gives 1, 1500 gives 2 and 2500 gives 3.
     */
    public static int findEventIndex(Subtitle subtitle, long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return 0;
        }
        int nextEventTimeIndex = subtitle.getNextEventTimeIndex(timeUs);
        if (nextEventTimeIndex == -1) {
            nextEventTimeIndex = subtitle.getEventTimeCount();
        }
        if (nextEventTimeIndex > 0 && subtitle.getEventTime(nextEventTimeIndex - 1) == timeUs) {
            return nextEventTimeIndex - 1;
        }
        return nextEventTimeIndex;
    }

    /**
     * Emits nothing when the event has no cues or the next event is not later. A last event with
     * cues has no end time, so it goes to StateChecks.fail instead of being emitted.
     */
    public static void emitCueAt(Subtitle subtitle, int i, Consumer consumer) {
        long eventTime = subtitle.getEventTime(i);
        List cues = subtitle.getCues(eventTime);
        if (cues.isEmpty()) {
            return;
        }
        if (i == subtitle.getEventTimeCount() - 1) {
            StateChecks.fail();
            return;
        }
        long duration = subtitle.getEventTime(i + 1) - subtitle.getEventTime(i);
        if (duration <= 0) {
            return;
        }
        consumer.accept(new CuesWithTiming(cues, eventTime, duration));
    }

    public static void emitCuesFrom(Subtitle subtitle, SubtitleParser.OutputOptions options, Consumer consumer) {
        int startIndex = findEventIndex(subtitle, options.startTimeUs);
        int i = 0;
        boolean startedInMiddle = false;
        // A cue that is already showing at the start time is emitted from the start time on
        if (options.startTimeUs != -9223372036854775807L && startIndex < subtitle.getEventTimeCount()) {
            List cues = subtitle.getCues(options.startTimeUs);
            long eventTime = subtitle.getEventTime(startIndex);
            if (!cues.isEmpty() && options.startTimeUs < eventTime) {
                consumer.accept(new CuesWithTiming(cues, options.startTimeUs, eventTime - options.startTimeUs));
                startedInMiddle = true;
            }
        }
        for (int index = startIndex; index < subtitle.getEventTimeCount(); index++) {
            emitCueAt(subtitle, index, consumer);
        }
        // The earlier cues are emitted after the later ones. If the start split a cue, startIndex
        // is lowered so the loop stops before that cue's event, and the part from the event up to
        // the start comes last. With events 0, 1000 and 2000 and a start of 1500, the order is
        // [1500,+500], then events from 2000, then event 0, then [1000,+500].
        if (options.outputAllCues) {
            if (startedInMiddle) {
                startIndex--;
            }
            while (i < startIndex) {
                emitCueAt(subtitle, i, consumer);
                i++;
            }
            if (startedInMiddle) {
                consumer.accept(new CuesWithTiming(subtitle.getCues(options.startTimeUs), subtitle.getEventTime(startIndex), options.startTimeUs - subtitle.getEventTime(startIndex)));
            }
        }
    }
}
