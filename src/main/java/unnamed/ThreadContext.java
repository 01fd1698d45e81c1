package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Installs a coroutine context's ThreadLocalElements on the current thread and later restores
 * them.
 */
public abstract class ThreadContext {

    /**
     * Marks a context with no kotlinx.coroutines.ThreadContextElement; restoring it does nothing.
     */
    public static final Bracketed noThreadElements = new Bracketed("NO_THREAD_ELEMENTS");
    public static final Function2 countElements = (Function2<Object, CoroutineContext.Element, Object>) ThreadContext::sumThreadElements;
    public static final Function2 findOneElement = (Function2<kotlinx.coroutines.ThreadContextElement, CoroutineContext.Element, kotlinx.coroutines.ThreadContextElement>) ThreadContext::findOneThreadElement;
    public static final Function2 updateState = (Function2<ThreadState, CoroutineContext.Element, ThreadState>) ThreadContext::updateThreadState;

    /**
     *
     * @param found Element found so far, if any
     * @param element Element currently folded
     * @return The first element of type kotlinx.coroutines.ThreadContextElement, or null
     */
    public static kotlinx.coroutines.ThreadContextElement findOneThreadElement(kotlinx.coroutines.ThreadContextElement found, CoroutineContext.Element element) {
        // The first match wins, and later elements are skipped.
        if (found != null) {
            return found;
        } else {
            found = null;
            if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                kotlinx.coroutines.ThreadContextElement threadElement = (kotlinx.coroutines.ThreadContextElement) element;
                found = threadElement;
            }
            return found;
        }
    }

    /**
     *
     * @param count Count so far
     * @param element Element currently folded
     * @return The increased count, the element itself if the count is zero, or the unchanged count
     */
    public static Object sumThreadElements(Object count, CoroutineContext.Element element) {
        // Folding from 0: no elements gives 0, one gives that element itself, two give 2, three
        // give 3.
        Object result;
        if(element instanceof kotlinx.coroutines.ThreadContextElement){
            Integer current = null;
            if(count instanceof Integer) {
                current = (Integer) count;
            }
            // A non-Integer count is the single element folded earlier, so it counts as 1.
            int changes = 1;
            if(current != null) {
                changes = current;
            }
            if(changes == 0){
                return element;
            }else {
                changes += 1;
                result = changes;
            }
        } else {
            result = count;
        }
        return result;
    }

    /**
     *
     * @param state ThreadState collecting the updated values
     * @param element Element currently folded
     * @return The state, with the value of a kotlinx.coroutines.ThreadContextElement added
     */
    public static ThreadState updateThreadState(ThreadState state, CoroutineContext.Element element) {
        if (element instanceof kotlinx.coroutines.ThreadContextElement) {
            kotlinx.coroutines.ThreadContextElement threadElement = (kotlinx.coroutines.ThreadContextElement) element;
            // The value returned here is recorded in the state, which restore uses later.
            Object value = threadElement.updateThreadContext(state.context);
            state.setValue((kotlinx.coroutines.ThreadContextElement) threadElement, value);
        }

        return state;
    }

    /**
     * Restores the thread context from the state returned by updateThreadContext.
     *
     * @param context Current CoroutineContext
     * @param oldState State to restore
     */
    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        // context must be the one passed to updateThreadContext.
        if (oldState == noThreadElements) {
            return;
        }

        // Several elements were updated. Otherwise oldState belongs to the single element, which
        // is found again by folding.
        if (oldState instanceof ThreadState) {
            ((ThreadState)oldState).restore(context);
        } else {
            Object element = context.fold(null, findOneElement);
            ((kotlinx.coroutines.ThreadContextElement) element).restoreThreadContext(context, oldState);
        }
    }

    /**
     *
     * @param context Current CoroutineContext
     * @return Count of thread elements, or the single element found
     */
    public static final Object initialThreadContext(CoroutineContext context) {
        // The result is 0, the single element, or a count of two or more.
        Object count = context.fold(0, countElements);
        return count;
    }

    /**
     *
     * @param context Current CoroutineContext
     * @param state Result of initialThreadContext, or null to compute it
     * @return The state to pass to restoreThreadContext
     */
    public static final Object updateThreadContext(CoroutineContext context, Object state) {
        if (state == null) {
            state = initialThreadContext(context);
        }

        // Zero gives the sentinel. A count fills a ThreadState of that size by folding. A single
        // element updates itself, and its result becomes the state.
        return state == Integer.valueOf(0) ? noThreadElements : (state instanceof Integer ? context.fold(new ThreadState(context, ((Number)state).intValue()), updateState) : ((kotlinx.coroutines.ThreadContextElement)state).updateThreadContext(context));
    }
}
