/*
 * Builds a FormElement from a LinkSession, a Link configuration and account, the initial user
 * input, a logout callback, and a flag for prefilling from the account.
 */
package unnamed;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.ui.inline.UserInput;

import kotlin.jvm.functions.Function1;

public interface PresenterFactory {
    FormElement createPresenter(LinkSession coroutineScope, LinkConfiguration linkConfig, com.stripe.android.link.d linkAccount,
                                UserInput initialUserInput, Function1 logout, boolean prefillFromLinkAccount);
}
