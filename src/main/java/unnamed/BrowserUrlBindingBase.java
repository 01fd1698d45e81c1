/*
 * Holds the address-bar views: the editable url field and its surrounding TextInputLayout. It also
 * holds the BrowserViewModel the subclass binds through setViewModel. The constructor sets both
 * views once, after the ViewDataBinding base.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

/** Binding of the browser's address bar: the url field in its layout, and the bound BrowserViewModel. */
public abstract class BrowserUrlBindingBase extends ViewDataBinding {
    public final FixHintTextInputEditText urlInput;
    public final TextInputLayout urlInputLayout;
    public BrowserViewModel viewModel;

    /**
     * urlInput is the edit text inside urlInputLayout. The two have different types, so the
     * compiler rejects them in swapped order.
     */
    public BrowserUrlBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 FixHintTextInputEditText urlInput, TextInputLayout urlInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.urlInput = urlInput;
        this.urlInputLayout = urlInputLayout;
    }

    /**
     * The implementation stores the given view model in the viewModel field.
     */
    public abstract void setViewModel(BrowserViewModel viewModel);
}
