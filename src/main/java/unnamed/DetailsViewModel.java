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
    // The profiles screen: the name input showing (over the grid), the list loaded, whether it
    // has any entry, and edit mode.
    public final ObservableValue nameInputVisible = new ObservableValue(false);
    public final ObservableValue profilesLoaded = new ObservableValue(false);
    public final ObservableValue hasProfiles = new ObservableValue(false);
    public final ObservableValue editMode = new ObservableValue(false);
    // The settings screen's sections, set from the app settings and the signed-in state.
    public final ObservableValue detailsShown = new ObservableValue(false);
    public final ObservableValue layout10Hidden = new ObservableValue(false);
    public final ObservableValue layout11Shown = new ObservableValue(false);
    public final ObservableValue layout12Shown = new ObservableValue(false);
    public final ObservableValue layout18Shown = new ObservableValue(false);
    public final ObservableValue layout18FallbackShown = new ObservableValue(false);
}
