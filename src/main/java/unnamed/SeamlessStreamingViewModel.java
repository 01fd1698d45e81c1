package unnamed;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The view model of the seamless live screen (SeamlessStreamingFragment.viewModel); the screen
 * keeps no state in it yet, so it has no members of its own.
 */
public class SeamlessStreamingViewModel extends ViewModel {
    @Inject
    public SeamlessStreamingViewModel() {
    }
}
