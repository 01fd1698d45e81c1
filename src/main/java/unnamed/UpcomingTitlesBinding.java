/*
 * Inflates the upcoming_titles layout and keeps its four views (poster, title, release date,
 * overview) so an adapter can fill them directly. inflate builds the view tree and the constructor
 * looks up each view by id once. Nothing is bound through data binding variables, so every binding
 * override reports no variables, no pending work and no field changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of upcoming_titles: an upcoming title (poster, title, release date, overview). */
public class UpcomingTitlesBinding extends ViewDataBinding {
    public final ImageView posterImage;
    public final TextView titleView;
    public final TextView releaseDateView;
    public final TextView overviewView;

    public UpcomingTitlesBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange never has anything to track.
        super(bindingComponent, root, 0);
        posterImage = root.findViewById(R.id.posterImage);
        titleView = root.findViewById(R.id.titleView);
        releaseDateView = root.findViewById(R.id.releaseDateView);
        overviewView = root.findViewById(R.id.overviewView);
        // Tags the root with this binding so data binding can find the binding again from the
        // view.
        setRootTag(root);
    }

    public static UpcomingTitlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is supplied, so the binding runs without a component.
        return new UpcomingTitlesBinding(null, inflater.inflate(R.layout.upcoming_titles, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none to bind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
