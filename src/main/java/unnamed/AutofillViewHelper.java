/*
 * Binds a View to an AutofillTree for autofill. The constructor fetches the system
 * AutofillManager, marks the view important for autofill and resolves its AutofillId, and the
 * getters then expose these four values.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.autofill.AutofillTree;
import androidx.core.view.autofill.AutofillIdCompat;

import org.jetbrains.annotations.NotNull;

public final class AutofillViewHelper implements AutofillTarget {
    public final AutofillManager autofillManager;
    public AutofillId autofillId;
    public final AutofillTree autofillNode;
    public final View view;

    public AutofillViewHelper(View view, AutofillTree autofillNode) {
        this.view = view;
        this.autofillNode = autofillNode;
        // A missing autofill service makes the constructor fail, so every built instance has a
        // non-null manager.
        AutofillManager manager = view.getContext().getSystemService(AutofillManager.class);
        if (manager != null) {
            this.autofillManager = manager;
            // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
            view.setImportantForAutofill(1);
            // The compat id is converted to a platform AutofillId; a null from either step falls
            // to the error branch below, so construction never finishes without an id.
            AutofillIdCompat node = ViewCompatHelper.getCompositeAutofillId(view);
            AutofillId id;
            if (node != null) {
                id = node.toAutofillId();
            } else {
                id = null;
            }

            if (id == null) {
                ComposeLogger.error("Required value was null.");
                Unreachable.report();
                throw null;
            } else {
                this.autofillId = id;
            }
        } else {
            CoroutineCallGuard.fail("Autofill service could not be located.");
            throw null;
        }
    }

    @NotNull
    public AutofillManager getAutofillManager() {
        return this.autofillManager;
    }

    @NotNull
    public AutofillId getAutofillId() {
        return this.autofillId;
    }

    @NotNull
    public AutofillTree getAutofillNode() {
        return this.autofillNode;
    }

    @NotNull
    public View getView() {
        return this.view;
    }
}
