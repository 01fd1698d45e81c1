package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class VersionedState
{
	public final AtomicReference<olm>stateRef = new AtomicReference<>(jwk.a());
	public final Object lock = new Object();
	public Object currentValue;

	public final Object getValue()
	{
		// Threads other than the main thread read their own value from the snapshot in stateRef,
		// keyed by thread id.
		long tid = amm.a();

		// the main thread's value lives in a plain field
		if (tid == MainThread.getMainThreadId())
			return currentValue;

		return stateRef.get().b(tid);
	}

	public final void setValue(Object value)
	{
		long tid = amm.a();

		if (tid == MainThread.getMainThreadId())
		{
			currentValue = value;
			return;
		}

		// Writers are serialized by lock, while readers never take it. When d returns false, a new
		// snapshot from c replaces the old one.
		synchronized (lock)
		{
			olm current = stateRef.get();
			if (!current.d(tid, value))
			{
				stateRef.set(current.c(tid, value));
			}
		}
	}
}
