package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/** Screen state the data-bound layouts observe; BaseActivity shows its banner strip while bannerVisible is set. */
public class DetailsViewModel extends ViewModel {
    public final ObservableBoolean bannerVisible = new ObservableBoolean(false);
    // Values the details bindings observe: titles, whether the state and group rows, the toolbar
    // and the playing indicator show.
    public final ObservableValue title = new ObservableValue("");
    public final ObservableValue subtitle = new ObservableValue("");
    public final ObservableValue state = new ObservableValue(false);
    public final ObservableValue groupData = new ObservableValue(false);
    public final ObservableValue showToolbar = new ObservableValue(true);
    public final ObservableValue isPlaying = new ObservableValue(false);
}
