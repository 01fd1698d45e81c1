/*
 * Singleton factory that builds a LinkInlineElement form element from a Link session and
 * configuration, plus the other arguments it is given.
 */
package unnamed;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.ui.inline.UserInput;

import kotlin.jvm.functions.Function1;

public final class LinkPresenterFactory implements PresenterFactory {
    public static final LinkPresenterFactory instance = new LinkPresenterFactory();

    @Override
    public FormElement createPresenter(LinkSession linkSession, LinkConfiguration linkConfiguration, com.stripe.android.link.d linkComponent, UserInput userInput, Function1 function1, boolean z) {
        linkSession.getClass();
        linkConfiguration.getClass();
        linkComponent.getClass();
        function1.getClass();
        return new LinkInlineElement(linkSession, linkConfiguration, linkComponent, userInput, function1, z);
    }
}
