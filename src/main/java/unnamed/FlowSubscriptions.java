/*
 * Subscribes a callback to a FlowCollector2, converting the long argument through TimeSpan to
 * milliseconds before passing it to collect.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FlowSubscriptions {
    public static final void subscribe(FlowCollector2 flowCollector2, long j, Function1 function1) {
        flowCollector2.collect(new TimeSpan(j).toMillis(), function1);
    }
}
