package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model an ApplicationComponent hands out.
 */
public class ComponentViewModel extends ViewModel {
}
