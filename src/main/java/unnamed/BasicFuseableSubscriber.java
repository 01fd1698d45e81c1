/*
 * Base class for a fusion-capable Reactive Streams subscriber that sits between an upstream
 * subscription and a downstream subscriber. It passes itself downstream as the subscription. It
 * forwards request and cancel upstream, and lets subclasses hook in through canStart and
 * afterSubscribe. The terminal signals are guarded by the done flag. Fusion is negotiated with the
 * upstream only when the upstream is itself a QueueSubscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber implements FlowableSubscriber, QueueSubscription {
   public final Subscriber downstream;
   /**
    * Stays null when the upstream is not a QueueSubscription. isEmpty and clear dereference it, so
    * they assume fusion was established.
    */
   public QueueSubscription queueSubscription;
   /**
    * Set by the first terminal event. Later onError calls go to the global RxJava error handler,
    * and later onComplete calls are dropped.
    */
   public boolean done;
   /**
    * Holds the last non-zero mode granted by upstream; it keeps its previous value when a request
    * returns 0.
    */
   public int fusionMode;

   public Subscription upstream;
   public BasicFuseableSubscriber(Subscriber actual) {
      this.downstream = actual;
   }


   @Override
   public final void onSubscribe(Subscription s) {
      // validate rejects a second subscription, so only the first one is stored and announced
      // downstream.
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         if (s instanceof QueueSubscription) {
            this.queueSubscription = (QueueSubscription)s;
         }

         // If a subclass returns false here, downstream never receives onSubscribe and
         // afterSubscribe is skipped.
         if (this.canStart()) {
            this.downstream.onSubscribe(this);
            this.afterSubscribe();
         }
      }
   }

   public void afterSubscribe() {
   }

   @Override
   public void onError(Throwable t) {
      if (this.done) {
         RxJavaPlugins.onError(t);
      } else {
         this.done = true;
         this.downstream.onError(t);
      }
   }

   @Override
   public void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }
   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   public boolean canStart() {
      return true;
   }

   /**
    * Fatal errors are rethrown by throwIfFatal before anything else. Otherwise upstream is
    * cancelled first, so it stops emitting before downstream sees the error.
    */
   public final void fail(Throwable e) {
      Exceptions.throwIfFatal(e);
      this.upstream.cancel();
      this.onError(e);
   }

   public final int negotiateFusion(int requestedMode) {
      QueueSubscription qs = this.queueSubscription;
      // A request carrying the 4 bit gets 0 (no fusion) without consulting upstream, as does a
      // missing upstream queue.
      boolean bypassFusion = (requestedMode & 4) != 0;
      if (qs == null || bypassFusion) {
         return 0;
      }
      int m = qs.requestFusion(requestedMode);
      if (m != 0) {
         this.fusionMode = m;
      }
      return m;
   }

   @Override
   public boolean isEmpty() {
      return this.queueSubscription.isEmpty();
   }

   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
   }


   @Override
   public void clear() {
      this.queueSubscription.clear();
   }
}
