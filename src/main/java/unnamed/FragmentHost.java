/*
 * Combines four host callback interfaces with activity attachment and a reset call.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface FragmentHost extends HostCallback, ResettableHost, SuccessCallback, HostListener {
    void attachActivity(FragmentActivity fragmentActivity);

    void reset();
}
