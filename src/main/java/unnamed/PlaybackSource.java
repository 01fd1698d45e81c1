/*
 * Playback source contract: run a callback under an owner's lock, report activity, read buffers,
 * give snapshots.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PlaybackSource {
	Object withLock(long owner, Function2 callback, Continuation continuation);

	boolean isActive();

	long readBuffer(long bufferOffset, int bytesToRead, Function1 callback);

	SourceSnapshot getSnapshot();
}
