/*
 * Data-binding holder for the add-download screen. It keeps each view of that layout in a final
 * field, along with the AddDownloadViewModel bound to it. The constructor takes the views in an
 * order that differs from the field order and assigns each one by name. The superclass call passes
 * the root view and the count of observed local fields to ViewDataBinding. bindViewModel is
 * abstract, so the concrete subclass decides how the model reaches viewModel and the views.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadViewModel;
import com.seldetia.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class DownloadAddBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so the set of views cannot
     * change for the life of the binding; only viewModel is mutable.
     */
    public final ImageButton addButton;
    public final LinearLayout advancedContainer;
    /**
     * secondOptionalButton, optionalButton, addButton, clearButton and pickButton share the
     * ImageButton type. A swapped constructor argument among them compiles fine but wires the
     * wrong button.
     */
    public final ImageButton secondOptionalButton;
    public final CheckBox autoStartCheckBox;
    public final ImageButton clearButton;
    /**
     * categoryInput and fileNameInput are both FixHintTextInputEditText, so the compiler cannot
     * catch a mix-up between them in the constructor either.
     */
    public final FixHintTextInputEditText categoryInput;
    public final ImageButton optionalButton;
    /**
     * Six fields are TextInputLayout and five are TextInputEditText. When editing the constructor,
     * match them by name, not by type.
     */
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText folderInput;
    public final FixHintTextInputEditText fileNameInput;
    public final TextInputLayout fileNameLayout;
    public final TextView folderLabel;
    public final Spinner folderSpinner;
    public final TextInputLayout folderLayout;
    public final TextView spaceView;
    /**
     * expandableLayout and expansionHeader are separate views. Collapsing or expanding is not
     * handled in this class.
     */
    public final ExpandableLayout expandableLayout;
    public final ExpansionHeader expansionHeader;
    public final TextInputLayout sizeLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout headersLayout;
    public final CheckBox secureCheckBox;
    public final TextInputEditText piecesInput;
    public final RelativeLayout containerLayout;
    public final ImageButton pickButton;
    public final AppCompatSeekBar piecesSeekBar;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView previewImage;
    public final TextView sizeView;
    public final TextView statusView;
    public final TextView timeoutLabel;
    public final TextInputEditText timeoutInput;
    public final TextInputEditText urlInput;
    public final CheckBox wifiCheckBox;
    public final TextView titleView;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it, such
     * as a subclass's bindViewModel.
     */
    public AddDownloadViewModel viewModel;

    /**
     * Calls on this base type dispatch to the layout-specific subclass, which holds the actual
     * binding logic.
     */
    public abstract void bindViewModel(AddDownloadViewModel addDownloadViewModel);

    /**
     * Parameters follow the layout's own binding order, not the field order below. Callers must
     * keep this exact sequence, because several neighbouring parameters share a type and a shifted
     * argument would still compile.
     */
    public DownloadAddBinding(Object obj, View objView,
                              int localFieldCount,
                              ImageButton addButton,
                              ExpandableLayout expandableLayout,
                              LinearLayout advancedContainer,
                              FixHintTextInputEditText categoryInput,
                              ImageButton secondOptionalButton,
                              TextView folderLabel,
                              TextInputEditText folderInput,
                              ExpansionHeader expansionHeader,
                              CircularProgressIndicator progressIndicator,
                              ImageButton clearButton,
                              TextView spaceView,
                              TextInputLayout descriptionLayout,
                              TextInputLayout fileNameLayout,
                              TextInputLayout folderLayout,
                              TextInputLayout sizeLayout,
                              TextInputLayout passwordLayout,
                              TextInputLayout headersLayout,
                              TextInputEditText passwordInput,
                              TextInputEditText piecesInput,
                              RelativeLayout containerLayout,
                              ImageView previewImage,
                              TextView sizeView,
                              AppCompatSeekBar piecesSeekBar,
                              TextInputEditText timeoutInput,
                              FixHintTextInputEditText fileNameInput,
                              ImageButton optionalButton,
                              TextView statusView,
                              CheckBox autoStartCheckBox,
                              CheckBox secureCheckBox,
                              TextInputEditText urlInput,
                              TextView timeoutLabel,
                              CheckBox wifiCheckBox,
                              ImageButton pickButton,
                              Spinner folderSpinner,
                              TextView titleView) {
        // The binding component, root view and observed-field count go to ViewDataBinding first,
        // because Java needs the super call before any field is assigned.
        super(obj, objView, localFieldCount);
        this.addButton = addButton;
        this.advancedContainer = advancedContainer;
        this.secondOptionalButton = secondOptionalButton;
        this.autoStartCheckBox = autoStartCheckBox;
        this.clearButton = clearButton;
        this.categoryInput = categoryInput;
        this.optionalButton = optionalButton;
        this.descriptionLayout = descriptionLayout;
        this.folderInput = folderInput;
        this.fileNameInput = fileNameInput;
        this.fileNameLayout = fileNameLayout;
        this.folderLabel = folderLabel;
        this.folderSpinner = folderSpinner;
        this.folderLayout = folderLayout;
        this.spaceView = spaceView;
        this.expandableLayout = expandableLayout;
        this.expansionHeader = expansionHeader;
        this.sizeLayout = sizeLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.headersLayout = headersLayout;
        this.secureCheckBox = secureCheckBox;
        this.piecesInput = piecesInput;
        this.containerLayout = containerLayout;
        this.pickButton = pickButton;
        this.piecesSeekBar = piecesSeekBar;
        this.progressIndicator = progressIndicator;
        this.previewImage = previewImage;
        this.sizeView = sizeView;
        this.statusView = statusView;
        this.timeoutLabel = timeoutLabel;
        this.timeoutInput = timeoutInput;
        this.urlInput = urlInput;
        this.wifiCheckBox = wifiCheckBox;
        this.titleView = titleView;
    }
}
