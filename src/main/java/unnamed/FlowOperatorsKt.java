/*
 * Static forwarding layer that lets Java code call the Kotlin coroutines Flow operators. Nearly
 * every method passes its arguments unchanged to FlowKt; bufferWithDefaults goes to FlowContext
 * and catchErrors to FlowErrors. Methods taking a Continuation are suspend functions: they return
 * either the result or the coroutine-suspended marker and must be driven by a coroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class FlowOperatorsKt {
    /**
     * Throws NoSuchElementException if the flow completes without emitting; firstOrNull returns
     * null instead.
     */
    public static final Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    public static final Object firstMatching(Flow flow, Function2 function, Continuation continuation) {
        return FlowKt.first(flow, function, continuation);
    }

    public static final Object firstOrNull(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }

    public static final Object firstOrNullMatching(Flow flow, Function2 function, Continuation continuation) {
        return FlowKt.firstOrNull(flow, function, continuation);
    }

    public static final Flow flow(Function2 function) {
        return FlowKt.flow(function);
    }

    /**
     * Pairs the n-th values of both flows and completes as soon as either flow completes.
     */
    public static final Flow zip(Flow flow, Flow other, Function3 function) {
        return FlowKt.zip(flow, other, function);
    }

    public static final Flow flowOf(Object value) {
        return FlowKt.flowOf(value);
    }

    /**
     * The array is passed on as the vararg, so each element is emitted in order instead of the
     * array as one value.
     */
    public static final Flow flowOfAll(Object... values) {
        return FlowKt.flowOf(values);
    }

    public static final Flow flowOn(Flow flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    /**
     * Collection starts in the given scope at once; cancelling the returned Job stops it.
     */
    public static final Job launchIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /**
     * A new upstream value cancels the flow produced for the previous value before collecting the
     * new one.
     */
    public static final Flow flatMapLatest(Flow flow, Function2 function) {
        return FlowKt.flatMapLatest(flow, function);
    }

    public static final Flow merge(Iterable iterable) {
        return FlowKt.merge(iterable);
    }

    /**
     * Sources are collected concurrently, so values from different flows interleave with no fixed
     * order.
     */
    public static final Flow mergeFlows(Flow... flows) {
        return FlowKt.merge(flows);
    }

    public static final Flow onCompletion(Flow flow, Function3 function) {
        return FlowKt.onCompletion(flow, function);
    }

    public static final Flow onEach(Flow flow, Function2 function) {
        return FlowKt.onEach(flow, function);
    }

    public static final Flow onStart(Flow flow, Function2 function) {
        return FlowKt.onStart(flow, function);
    }

    public static final SharedFlow onSubscription(SharedFlow flow, Function2 function) {
        return FlowKt.onSubscription(flow, function);
    }

    public static final Flow receiveAsFlow(ReceiveChannel queue) {
        return FlowKt.receiveAsFlow(queue);
    }

    public static final Flow runningFold(Flow flow, Object initial, Function3 function) {
        return FlowKt.runningFold(flow, initial, function);
    }

    /**
     * Same behaviour as runningFold: the initial value is emitted first, then each accumulated
     * result.
     */
    public static final Flow scan(Flow flow, Object initial, Function3 function) {
        return FlowKt.scan(flow, initial, function);
    }

    /**
     * Replay sets how many recent values each new subscriber receives; mode decides when upstream
     * collection starts and stops.
     */
    public static final SharedFlow shareIn(Flow flow, CoroutineScope scope, SharingStarted mode, int replay) {
        return FlowKt.shareIn(flow, scope, mode, replay);
    }

    /**
     * Throws if the flow is empty or emits more than one value.
     */
    public static final Object single(Flow flow, Continuation continuation) {
        return FlowKt.single(flow, continuation);
    }

    /**
     * The initial value is the state until upstream emits; repeated equal values are not
     * re-emitted by a StateFlow.
     */
    public static final StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted mode, Object initialValue) {
        return FlowKt.stateIn(flow, scope, mode, initialValue);
    }

    /**
     * Count must be positive, otherwise IllegalArgumentException is thrown.
     */
    public static final Flow take(Flow flow, int count) {
        return FlowKt.take(flow, count);
    }

    public static final Flow takeWhile(Flow flow, Function2 function) {
        return FlowKt.takeWhile(flow, function);
    }

    public static final Flow transformLatest(Flow flow, Function3 function) {
        return FlowKt.transformLatest(flow, function);
    }

    public static final Flow asFlow(Iterable iterable) {
        return FlowKt.asFlow(iterable);
    }

    public static final Flow transformWhile(Flow flow, Function3 function) {
        return FlowKt.transformWhile(flow, function);
    }

    public static final SharedFlow asSharedFlow(MutableSharedFlow flow) {
        return FlowKt.asSharedFlow(flow);
    }

    public static final Flow withIndex(Flow flow) {
        return FlowKt.withIndex(flow);
    }

    public static final StateFlow asStateFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    public static final Flow buffer(Flow flow, int capacity, BufferOverflow policy) {
        return FlowKt.buffer(flow, capacity, policy);
    }

    /**
     * Mask and marker are passed to FlowContext unchanged along with capacity and policy.
     */
    public static Flow bufferWithDefaults(Flow flow, int capacity, BufferOverflow policy, int mask, Object marker) {
        return FlowContext.bufferWithDefaults(flow, capacity, policy, mask, marker);
    }

    /**
     * The builder block must end with awaitClose, otherwise the flow fails when the block returns.
     */
    public static final Flow callbackFlow(Function2 function) {
        return FlowKt.callbackFlow(function);
    }

    /**
     * A slow collector receives only the most recent value; values produced in between are
     * dropped.
     */
    public static final Flow conflate(Flow flow) {
        return FlowKt.conflate(flow);
    }

    /**
     * Delegates to FlowErrors rather than FlowKt, so its handling of upstream errors is defined
     * there.
     */
    public static final Flow catchErrors(Flow flow, Function3 function) {
        return FlowErrors.catchErrors(flow, function);
    }

    public static final Object catchImpl(Flow flow, FlowCollector collector, Continuation continuation) {
        return FlowKt.catchImpl(flow, collector, continuation);
    }

    public static final Flow channelFlow(Function2 function) {
        return FlowKt.channelFlow(function);
    }

    /**
     * Collects every value and discards it, completing when the flow completes.
     */
    public static final Object collect(Flow flow, Continuation continuation) {
        return FlowKt.collect(flow, continuation);
    }

    public static final Object collectLatest(Flow flow, Function2 function, Continuation continuation) {
        return FlowKt.collectLatest(flow, function, continuation);
    }

    /**
     * Emits once both flows have a value, then again on any emission, using the latest value of
     * each.
     */
    public static final Flow combine(Flow flow, Flow flow1, Function3 function) {
        return FlowKt.combine(flow, flow1, function);
    }

    public static final Flow combine3(Flow flow, Flow flow1, Flow flow2, Function4 function) {
        return FlowKt.combine(flow, flow1, flow2, function);
    }

    public static final Flow combine4(Flow flow, Flow flow1, Flow flow2, Flow flow3, Function5 function) {
        return FlowKt.combine(flow, flow1, flow2, flow3, function);
    }

    public static final Flow combine5(Flow flow, Flow flow1, Flow flow2, Flow flow3, Flow flow4, Function6 function) {
        return FlowKt.combine(flow, flow1, flow2, flow3, flow4, function);
    }

    public static final Flow cancellable(Flow flow) {
        return FlowKt.cancellable(flow);
    }

    /**
     * Both receiveAsFlow and consumeAsFlow wrap a ReceiveChannel, but they go to different
     * FlowChannels methods.
     */
    public static final Flow consumeAsFlow(ReceiveChannel queue) {
        // The resulting flow can be collected only once, and the channel is cancelled when
        // collection ends.
        return FlowKt.consumeAsFlow(queue);
    }

    /**
     * Timeout is in milliseconds; a value is emitted only if no newer value arrives within it.
     */
    public static final Flow debounce(Flow flow, long timeout) {
        return FlowKt.debounce(flow, timeout);
    }

    public static final Flow distinctUntilChanged(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static final Flow drop(Flow flow, int count) {
        return FlowKt.drop(flow, count);
    }

    public static final Flow dropWhile(Flow flow, Function2 function) {
        return FlowKt.dropWhile(flow, function);
    }

    /**
     * The channel is consumed and cancelled once emitting ends, including on failure.
     */
    public static final Object emitAllFromChannel(FlowCollector collector, ReceiveChannel queue, Continuation continuation) {
        return FlowKt.emitAll(collector, queue, continuation);
    }

    public static final Object emitAll(FlowCollector collector, Flow flow, Continuation continuation) {
        return FlowKt.emitAll(collector, flow, continuation);
    }

    /**
     * Throws CancellationException when the collector's coroutine is no longer active.
     */
    public static final void ensureActive(FlowCollector collector) {
        FlowKt.ensureActive(collector);
    }

    public static final Flow filterNotNull(Flow flow) {
        return FlowKt.filterNotNull(flow);
    }
}
