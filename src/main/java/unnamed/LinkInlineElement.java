/*
 * Holds everything an inline Link sign-up element needs: its session, configuration, component,
 * user input, a logout callback and whether to prefill from the Link account. It has no behaviour
 * of its own; every field is set once in the constructor and is final.
 */
package unnamed;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.ui.inline.UserInput;
import kotlin.jvm.functions.Function1;

/** The inline Link sign-up element LinkPresenterFactory creates. */
public final class LinkInlineElement implements FormElement {
    public final LinkSession linkSession;
    public final LinkConfiguration linkConfiguration;
    public final com.stripe.android.link.d linkComponent;
    public final UserInput userInput;
    public final Function1 onLogout;
    public final boolean prefillFromLinkAccount;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public LinkInlineElement(LinkSession linkSession, LinkConfiguration linkConfiguration, com.stripe.android.link.d linkComponent,
            UserInput userInput, Function1 onLogout, boolean prefillFromLinkAccount) {
        this.linkSession = linkSession;
        this.linkConfiguration = linkConfiguration;
        this.linkComponent = linkComponent;
        this.userInput = userInput;
        this.onLogout = onLogout;
        this.prefillFromLinkAccount = prefillFromLinkAccount;
    }
}
