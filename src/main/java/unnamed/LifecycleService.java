/*
 * Android Service that also acts as a LifecycleOwner. Each platform callback first notifies a
 * ServiceLifecycleDispatcher and then calls super, so lifecycle observers see the matching events.
 * Subclasses overriding these callbacks must call super to keep those events.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LifecycleService extends Service implements LifecycleOwner {

    @NotNull
    private final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return dispatcher.getLifecycle();
    }

    @Override
    @Nullable
    public IBinder onBind(@NotNull Intent intent) {
        // Binding is never offered, since null is returned, but the bind event is still
        // dispatched.
        dispatcher.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public void onCreate() {
        dispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        dispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // The platform's default onStartCommand calls onStart, so start events are dispatched here
        // and onStartCommand only delegates.
        dispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
