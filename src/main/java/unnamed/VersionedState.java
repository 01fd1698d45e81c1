package unnamed;

import androidx.compose.runtime.internal.ThreadMap;
import androidx.compose.runtime.internal.Thread_jvmKt;

import java.util.concurrent.atomic.AtomicReference;

public final class VersionedState
{
	public final AtomicReference<ThreadMap>stateRef = new AtomicReference<>(jwk.a());
	public final Object lock = new Object();
	public Object currentValue;

	public final Object getValue()
	{
		// Threads other than the main thread read their own value from the snapshot in stateRef,
		// keyed by thread id.
		long tid = Thread_jvmKt.currentThreadId();

		// the main thread's value lives in a plain field
		if (tid == MainThread.getMainThreadId())
			return currentValue;

		return stateRef.get().get(tid);
	}

	public final void setValue(Object value)
	{
		long tid = Thread_jvmKt.currentThreadId();

		if (tid == MainThread.getMainThreadId())
		{
			currentValue = value;
			return;
		}

		// Writers are serialized by lock, while readers never take it. When trySet returns false, a new
		// snapshot from newWith replaces the old one.
		synchronized (lock)
		{
			ThreadMap current = stateRef.get();
			if (!current.trySet(tid, value))
			{
				stateRef.set(current.newWith(tid, value));
			}
		}
	}
}
