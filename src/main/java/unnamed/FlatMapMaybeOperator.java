/*
 * Maps each upstream item to a MaybeSource, subscribes to it, and forwards every success
 * downstream in the order the inner sources finish rather than in upstream order.
 * FlatMapMaybeSubscriber serializes emission with its own AtomicInteger as a work counter: the
 * thread that raises it from zero emits, while other threads queue values and bump the counter.
 * The active counter starts at one for the upstream and counts running inner sources, so the
 * stream terminates only after the upstream and every inner source are done. Errors gather in an
 * AtomicThrowable; without delayErrors the first one cancels the rest.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybeOperator extends HolderBase {

    /**
     * When true, errors are held until all sources finish; when false, the first error disposes
     * the inner sources and ends the stream.
     */
    public final boolean delayErrors;
    public final Function mapper;

    public FlatMapMaybeOperator(ObservableSource source, Function mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer rxObserver) {
        this.source.subscribe(new FlatMapMaybeOperator.FlatMapMaybeSubscriber(rxObserver, this.mapper, this.delayErrors));
    }

    /**
     * The int it extends is the drain counter, and only the caller that moves it off zero may call
     * downstream.onNext.
     */
    public static final class FlatMapMaybeSubscriber extends AtomicInteger implements Observer, Disposable {
        private static final long serialVersionUID = 8600231336733376951L;
        public Disposable upstream;
        public volatile boolean cancelled;
        public final Observer downstream;
        public final Function mapper;
        public final boolean delayErrors;
        /**
         * Holds the live inner observers so dispose can cancel them; each one removes itself when
         * it ends.
         */
        public final CompositeDisposable set;
        public final AtomicThrowable errors;
        /**
         * Starts at 1 for the upstream. Each inner adds one in onNext and subtracts one when it
         * ends, so zero means everything has finished.
         */
        public final AtomicInteger active;
        /**
         * Created lazily by getOrCreateQueue, only when a success arrives while another thread is
         * emitting.
         */
        public final AtomicReference queue;

        public FlatMapMaybeSubscriber(Observer downstream, Function mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void dispose() {
            // Setting cancelled first stops a running drain loop, which then clears the queue;
            // stored errors go to the global error handler instead of downstream.
            this.cancelled = true;
            this.upstream.dispose();
            this.set.dispose();
            this.errors.tryTerminateAndReport();
        }

        public void clear() {
            SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) this.queue.get();
            if (current != null) {
                current.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        public void drain() {
            // Only the caller that takes the counter from 0 runs the loop; other callers leave
            // their increment as a request for another pass.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        // Emits queued values until no inner sources are active and the queue is empty.
        public void drainLoop() {
            Observer observer = this.downstream;
            AtomicInteger activeCount = this.active;
            AtomicReference queueRef = this.queue;
            // missed counts the requests this loop has absorbed. With counter 1 and two other
            // drain calls, the counter becomes 3; an empty pass does addAndGet(-1) giving 2, and
            // the next empty pass does addAndGet(-2) giving 0, which exits.
            int missed = 1;
            while (!this.cancelled) {
                // Without delayErrors, any stored error ends the stream at once and discards
                // queued values.
                if (!this.delayErrors && (Throwable) this.errors.get() != null) {
                    clear();
                    this.errors.tryTerminateConsumer(observer);
                    return;
                }
                // active is read before polling, so a zero count followed by an empty queue means
                // no value can still be offered.
                boolean isDone = activeCount.get() == 0;
                SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) queueRef.get();
                Object item;
                if (current != null) {
                    item = current.poll();
                } else {
                    item = null;
                }
                boolean isEmpty = item == null;
                if (isDone && isEmpty) {
                    // Sends onComplete if no error was stored, otherwise the collected error.
                    this.errors.tryTerminateConsumer(observer);
                    return;
                }
                if (isEmpty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                observer.onNext(item);
            }
            // Reached only after cancellation; buffered values are dropped.
            clear();
        }

        public SpscLinkedArrayQueue getOrCreateQueue() {
            SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) this.queue.get();
            if (current != null) {
                return current;
            }
            SpscLinkedArrayQueue created = new SpscLinkedArrayQueue(Observable.bufferSize());
            // If another thread installed a queue first, that queue is returned so values are not
            // split across two queues.
            if (this.queue.compareAndSet(null, created)) {
                return created;
            }
            return (SpscLinkedArrayQueue) this.queue.get();
        }

        /**
         * Handles an inner Maybe that completed empty by releasing its active slot and checking
         * for termination.
         */
        public void innerComplete(InnerObserver inner) {
            this.set.delete(inner);
            // Fast path: if no one is emitting, this thread takes the counter and decides
            // termination here; otherwise the slow path below decrements active and requests a
            // drain from the emitting thread.
            if (get() == 0 && compareAndSet(0, 1)) {
                boolean isDone = this.active.decrementAndGet() == 0;
                SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) this.queue.get();
                if (isDone && (current == null || current.isEmpty())) {
                    this.errors.tryTerminateConsumer(this.downstream);
                    return;
                }
                // If no other request arrived meanwhile, the counter returns to zero and the
                // method is done; otherwise the loop handles the pending work.
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }
            this.active.decrementAndGet();
            drain();
        }

        public void innerError(InnerObserver inner, Throwable e) {
            this.set.delete(inner);
            // If the error cannot be stored, it has been reported to the global handler and
            // nothing else happens; otherwise, without delayErrors, the upstream and the other
            // inners are disposed before the slot is released and a drain finishes the stream.
            if (this.errors.tryAddThrowableOrReport(e)) {
                if (!this.delayErrors) {
                    this.upstream.dispose();
                    this.set.dispose();
                }
                this.active.decrementAndGet();
                drain();
            }
        }

        @Override
        public void onComplete() {
            // Releases the slot counted for the upstream; the stream ends once the inners also
            // finish.
            this.active.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable e) {
            this.active.decrementAndGet();
            if (this.errors.tryAddThrowableOrReport(e)) {
                // The upstream has already ended, so only the inner sources are disposed here.
                if (!this.delayErrors) {
                    this.set.dispose();
                }
                drain();
            }
        }

        @Override
        public void onNext(Object value) {
            MaybeSource source;
            try {
                Object mapped = this.mapper.apply(value);
                Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                source = (MaybeSource) mapped;
            } catch (Throwable e) {
                // A mapper failure disposes the upstream and goes through onError, so it is
                // handled like an upstream error.
                Exceptions.throwIfFatal(e);
                this.upstream.dispose();
                onError(e);
                return;
            }
            // active is raised before subscribing, so a Maybe that finishes synchronously cannot
            // drop the count to zero early.
            this.active.getAndIncrement();
            InnerObserver inner = new InnerObserver();
            // Skips subscribing once cancelled, or when the disposed set rejects the inner
            // observer.
            if (!this.cancelled && this.set.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Accepts only the first Disposable; DisposableHelper.validate disposes and reports
            // any later one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        public void innerSuccess(InnerObserver inner, Object value) {
            this.set.delete(inner);
            // Fast path: the value goes straight downstream, then the method either terminates or
            // drains requests that arrived meanwhile. If another thread is emitting, the value is
            // queued for it instead.
            if (get() == 0 && compareAndSet(0, 1)) {
                this.downstream.onNext(value);
                boolean isDone = this.active.decrementAndGet() == 0;
                SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) this.queue.get();
                if (isDone && (current == null || current.isEmpty())) {
                    this.errors.tryTerminateConsumer(this.downstream);
                    return;
                }
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }
            SpscLinkedArrayQueue target = getOrCreateQueue();
            // Offers are synchronized because several inner observers may offer at once into a
            // single-producer queue.
            synchronized (target) {
                target.offer(value);
            }
            // active drops only after the offer, so a drain that sees zero active also sees this
            // value.
            this.active.decrementAndGet();
            // If another thread is emitting, this increment asks it to loop again and pick up the
            // value.
            if (getAndIncrement() != 0) {
                return;
            }
            drainLoop();
        }

        /**
         * Keeps its own upstream Disposable in the reference it extends; setOnce accepts only the
         * first one.
         */
        public final class InnerObserver extends AtomicReference implements MaybeObserver, Disposable {
            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed((Disposable) get());
            }

            @Override
            public void onComplete() {
                FlatMapMaybeSubscriber.this.innerComplete(this);
            }

            @Override
            public void onError(Throwable e) {
                FlatMapMaybeSubscriber.this.innerError(this, e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(Object value) {
                FlatMapMaybeSubscriber.this.innerSuccess(this, value);
            }
        }
    }
}
