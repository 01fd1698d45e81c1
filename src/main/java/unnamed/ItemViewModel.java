package unnamed;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * View model of the list screens' bindings (BaseScreenBinding, PlayerInfoBinding): a title and the
 * loading and empty states, each observed by the binding.
 */
public class ItemViewModel extends ViewModel {
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> empty = new ObservableField<>(false);
}
