/*
 * Inflates scan_login_code and finds its six views by id once: the camera preview, the status
 * line, the manual code field with its submit button, a progress bar and a success animation. The
 * layout declares no variables, so the binding-lifecycle methods do nothing and the screen drives
 * every view directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.seldetia.R;

/** Binding of the scan_login_code layout: TV code login: camera preview and code entry. */
public class ScanLoginCodeBinding extends ViewDataBinding {
    /**
     * A CameraX PreviewView; it shows frames only once a Preview use case is bound with this
     * view's surface provider.
     */
    public final PreviewView previewView;
    public final TextView statusText;
    public final EditText codeInput;
    public final Button submitButton;
    public final ProgressBar progressBar;
    /**
     * A Lottie view; it animates only when a composition is loaded and played on it.
     */
    public final LottieAnimationView successAnimation;

    public ScanLoginCodeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        previewView = root.findViewById(R.id.previewView);
        statusText = root.findViewById(R.id.statusText);
        codeInput = root.findViewById(R.id.codeInput);
        submitButton = root.findViewById(R.id.submitButton);
        progressBar = root.findViewById(R.id.progressBar);
        successAnimation = root.findViewById(R.id.successAnimation);
        // Tags the root so DataBindingUtil.getBinding(root) can return this binding later.
        setRootTag(root);
    }

    public static ScanLoginCodeBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no parent layout params until added to
        // one.
        return inflate(inflater, null, false);
    }

    public static ScanLoginCodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ScanLoginCodeBinding(null, inflater.inflate(R.layout.scan_login_code, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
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
