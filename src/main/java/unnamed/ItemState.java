package unnamed;

import androidx.databinding.BaseObservable;

import javax.inject.Inject;

/**
 * Shared state of the list cards and details rows: one instance is bound to every row; state
 * hides the side images while true, the flags follow the settings (shadows, downloads).
 */
public class ItemState extends BaseObservable {

    public final ObservableValue state = new ObservableValue(false);
    public final ObservableValue enableShadows = new ObservableValue(false);
    public final ObservableValue shadowsEnabled = new ObservableValue(false);
    public final ObservableValue downloadEnabled = new ObservableValue(false);

    @Inject
    public ItemState() {
    }
}
