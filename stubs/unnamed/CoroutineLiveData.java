// Stand-in for androidx.lifecycle's internal CoroutineLiveData (not public in lifecycle-livedata); only the members the copied code calls.
package unnamed;

public class CoroutineLiveData extends androidx.lifecycle.LiveData {
    public CoroutineLiveData(kotlin.coroutines.CoroutineContext context, long timeoutInMs, kotlin.jvm.functions.Function2 block) {}
}
