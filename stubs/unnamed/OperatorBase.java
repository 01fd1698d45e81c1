// Stand-in for RxJava's package-private AbstractFlowableWithUpstream (a Flowable with its upstream source); only the members the copied code calls.
package unnamed;

public abstract class OperatorBase<T, U> extends io.reactivex.rxjava3.core.Flowable<U> {
    public final io.reactivex.rxjava3.core.Flowable<T> source;
    public OperatorBase(io.reactivex.rxjava3.core.Flowable<T> source) { this.source = source; }
}
