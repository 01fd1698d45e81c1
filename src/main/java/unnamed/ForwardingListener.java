/*
 * An adapter that relays stream callbacks to an EventTarget under other method names. c goes to a,
 * j to i and h to k, while b and f keep their names.
 */
package unnamed;

/**
 * Relay all the events from source to the target
 *
 */
public final class ForwardingListener implements StreamSource.StreamObserver
{
	public final EventTarget delegate;

	public ForwardingListener(EventTarget target)
	{
		delegate = target;
		// A null target fails here, at construction, rather than at the first event.
		java.util.Objects.requireNonNull(delegate);
	}

	@Override
	public void c(StreamSource fusedStream)
	{
		java.util.Objects.requireNonNull(fusedStream);
		delegate.a(fusedStream);
	}

	@Override
	public void b() {
		delegate.b();
	}

	@Override
	public void j(StreamSource upstream) {
		java.util.Objects.requireNonNull(upstream);
		delegate.i(upstream);
	}

	@Override
	public void f() {
		delegate.f();
	}

	@Override
	public void h(StreamSource upstream) {
		java.util.Objects.requireNonNull(upstream);
		delegate.k(upstream);
	}
}
