package unnamed;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

/** Registers its launchers with an activity result caller once the lifecycle owner is known. */
public interface LifecycleRegistrant {
    void register(ActivityResultCaller host, LifecycleOwner owner);
}
