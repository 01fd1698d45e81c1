// Stand-in for navigation-compose's ComposeNavigatorDestinationBuilder (not served): a composable destination under
// construction, with its route, content, arguments, deep links and transitions. Only what the copied code calls.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Only stores what callers set; unlike navigation-compose's builder, it has no build() that turns
 * these values into a destination for the navigator.
 */
public class DestinationBuilder {
    public final ScreenNavigator navigator;
    public final String route;
    public final Function4 content;
    public final Map<String, Object> arguments = new LinkedHashMap<>();
    public final List<DeepLink> deepLinks = new ArrayList<>();
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sizeTransform;

    public DestinationBuilder(ScreenNavigator navigator, String route, Function4 content) {
        this.navigator = navigator;
        this.route = route;
        this.content = content;
    }

    public void addArgument(String name, Object argument) {
        arguments.put(name, argument);
    }

    public void addDeepLink(DeepLink deepLink) {
        deepLinks.add(deepLink);
    }

    public void setEnterTransition(Function1 transition) {
        this.enterTransition = transition;
    }

    public void setExitTransition(Function1 transition) {
        this.exitTransition = transition;
    }

    public void setPopEnterTransition(Function1 transition) {
        this.popEnterTransition = transition;
    }

    public void setPopExitTransition(Function1 transition) {
        this.popExitTransition = transition;
    }

    public void setSizeTransform(Function1 transform) {
        this.sizeTransform = transform;
    }
}
