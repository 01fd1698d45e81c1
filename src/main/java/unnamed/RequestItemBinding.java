/*
 * Inflates item_user_request and finds its nine views by id once, so a list adapter fills the
 * poster, texts and rejection block through typed fields instead of repeated lookups. The layout
 * declares no variables, so every binding-lifecycle method does nothing and the binding itself
 * sets no view content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the item_user_request layout: one title of the user-requests list with its request state. */
public class RequestItemBinding extends ViewDataBinding {
    public final LinearLayout card;
    public final ImageView poster;
    public final TextView title;
    public final TextView overview;
    public final TextView releaseYear;
    public final TextView mediaType;
    public final TextView status;
    public final LinearLayout rejectionLayout;
    public final TextView adminNotes;

    public RequestItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so dropping an id from
        // the layout leaves that field null instead of failing here.
        card = root.findViewById(R.id.card);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        overview = root.findViewById(R.id.overview);
        releaseYear = root.findViewById(R.id.releaseYear);
        mediaType = root.findViewById(R.id.mediaType);
        status = root.findViewById(R.id.status);
        rejectionLayout = root.findViewById(R.id.rejectionLayout);
        adminNotes = root.findViewById(R.id.adminNotes);
        // Tags the root so DataBindingUtil.getBinding(root) can find this binding from the view.
        setRootTag(root);
    }

    public static RequestItemBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the root gets no parent layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static RequestItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new RequestItemBinding(null, inflater.inflate(R.layout.item_user_request, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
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

    @Override
    protected void executeBindings() {
    }
}
