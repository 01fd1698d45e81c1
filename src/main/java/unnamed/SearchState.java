package unnamed;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

/** State of the search tab bound to fragment_discover: whether the search history panel is shown. */
public class SearchState {
    public final ObservableBoolean historyVisible = new ObservableBoolean(false);

    @Inject
    public SearchState() {
    }
}
