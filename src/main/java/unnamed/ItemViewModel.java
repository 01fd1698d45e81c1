package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the list screens' bindings (BaseScreenBinding): a title and the
 * loading and empty states, each observed by the binding.
 */
public class ItemViewModel extends ViewModel {
    public final ObservableValue loading = new ObservableValue(false);
    public final ObservableValue title = new ObservableValue();
    public final ObservableValue empty = new ObservableValue(false);
}
