// Stand-in for the listener EntryBuffer hands its batched entries to (library internal), written from its caller.
package unnamed;

import java.util.Map;

public interface BatchListener {
    void onBatch(Map entries);
}
