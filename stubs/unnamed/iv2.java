// Stand-in for an obfuscated library ViewModel (iv2) and its factory (iv2.a) that the copied view helper attaches (its library is not served): an empty ViewModel made from the application context.
package unnamed;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class iv2 extends ViewModel {
    public static final class a implements ViewModelProvider.Factory {
        public final Context context;

        public a(Context context) { this.context = context; }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new iv2());
        }
    }
}
