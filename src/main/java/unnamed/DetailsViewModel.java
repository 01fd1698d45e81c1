package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/** Screen state the data-bound layouts observe; BaseActivity shows its banner strip while bannerVisible is set. */
public class DetailsViewModel extends ViewModel {
    public final ObservableBoolean bannerVisible = new ObservableBoolean(false);
}
