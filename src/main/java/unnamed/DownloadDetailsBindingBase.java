/*
 * Base binding for the download details screen. A subclass passes the 29 views to the constructor
 * in a fixed order, and each lands in a final field exactly once. The subclass also implements
 * setModel to attach a DownloadDetailsViewModel, and the public viewModel field holds that model.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.seldetia.ui.downloadmanager.ui.details.DownloadDetailsViewModel;

/**
 * Views of the download details screen and the bound DownloadDetailsViewModel. Subclasses pass the
 * views in exactly this parameter order.
 */
public abstract class DownloadDetailsBindingBase extends ViewDataBinding {
    /**
     * Several types repeat among these fields: 2 MaterialButtons, 3 ImageButtons, 2 CheckBoxes, 3
     * CircularProgressIndicators, 4 TextInputEditTexts, 5 TextInputLayouts and 8 TextViews. The
     * compiler cannot catch a mix-up among views of the same type.
     */
    public final MaterialButton primaryHashButton;
    public final MaterialButton secondaryHashButton;
    public final FixHintTextInputEditText dirPathField;
    public final ImageButton dirButton;
    public final TextView detailsTitle;
    public final LinearLayout contentLayout;
    public final TextView dateText;
    public final TextInputEditText nameField;
    public final TextView progressText;
    public final ImageButton detailsButton;
    public final TextView sizeText;
    public final CircularProgressIndicator loadingProgress;
    public final TextInputLayout dirPathLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout urlLayout;
    public final TextInputLayout refererLayout;
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText urlField;
    public final TextView primaryHashText;
    public final CircularProgressIndicator primaryHashProgress;
    public final TextInputEditText refererField;
    public final TextView partsCountText;
    public final CheckBox sequentialCheckBox;
    public final TextInputEditText descriptionField;
    public final TextView secondaryHashText;
    public final CircularProgressIndicator secondaryHashProgress;
    public final CheckBox verifyCheckBox;
    public final ImageButton urlButton;
    public final TextView statusMessageText;
    /**
     * The only field that is not final. Nothing in this class assigns it, so it stays null until
     * the subclass's setModel stores a model.
     */
    public DownloadDetailsViewModel viewModel;

    /**
     * Arguments are taken by position. Swapping, say, nameLayout and urlLayout, or primaryHashText
     * and secondaryHashText, still compiles but makes each field point at the other view. Keep the
     * parameter order identical to the field order above.
     */
    public DownloadDetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      MaterialButton primaryHashButton, MaterialButton secondaryHashButton,
                                      FixHintTextInputEditText dirPathField, ImageButton dirButton, TextView detailsTitle,
                                      LinearLayout contentLayout, TextView dateText, TextInputEditText nameField,
                                      TextView progressText, ImageButton detailsButton, TextView sizeText,
                                      CircularProgressIndicator loadingProgress, TextInputLayout dirPathLayout,
                                      TextInputLayout nameLayout, TextInputLayout urlLayout, TextInputLayout refererLayout,
                                      TextInputLayout descriptionLayout, TextInputEditText urlField, TextView primaryHashText,
                                      CircularProgressIndicator primaryHashProgress, TextInputEditText refererField,
                                      TextView partsCountText, CheckBox sequentialCheckBox, TextInputEditText descriptionField,
                                      TextView secondaryHashText, CircularProgressIndicator secondaryHashProgress,
                                      CheckBox verifyCheckBox, ImageButton urlButton, TextView statusMessageText) {
        // Must come first, as Java requires. It hands the binding component, root view and
        // observed field count to ViewDataBinding before any field is set.
        super(bindingComponent, root, localFieldCount);
        // Every final field is assigned exactly once here. The compiler requires this, so adding a
        // view means adding a field, a parameter and an assignment together.
        this.primaryHashButton = primaryHashButton;
        this.secondaryHashButton = secondaryHashButton;
        this.dirPathField = dirPathField;
        this.dirButton = dirButton;
        this.detailsTitle = detailsTitle;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.nameField = nameField;
        this.progressText = progressText;
        this.detailsButton = detailsButton;
        this.sizeText = sizeText;
        this.loadingProgress = loadingProgress;
        this.dirPathLayout = dirPathLayout;
        this.nameLayout = nameLayout;
        this.urlLayout = urlLayout;
        this.refererLayout = refererLayout;
        this.descriptionLayout = descriptionLayout;
        this.urlField = urlField;
        this.primaryHashText = primaryHashText;
        this.primaryHashProgress = primaryHashProgress;
        this.refererField = refererField;
        this.partsCountText = partsCountText;
        this.sequentialCheckBox = sequentialCheckBox;
        this.descriptionField = descriptionField;
        this.secondaryHashText = secondaryHashText;
        this.secondaryHashProgress = secondaryHashProgress;
        this.verifyCheckBox = verifyCheckBox;
        this.urlButton = urlButton;
        this.statusMessageText = statusMessageText;
    }

    /**
     * Implemented by the concrete binding to receive the details model. How the views then react
     * to it is decided there.
     */
    public abstract void setModel(DownloadDetailsViewModel viewModel);
}
