/*
 * Declares a component, built by its Factory from a LinkAccount and a dismiss callback, that
 * supplies a presenter.
 */
package unnamed;

import com.stripe.android.link.model.LinkAccount;

import kotlin.jvm.functions.Function1;

public interface LinkAccountComponent {

    LinkAccountPresenter getPresenter();

    interface Factory {
        LinkAccountComponent create(LinkAccount linkAccount, Function1 onDismiss);
    }
}
