/*
 * Registers a navigation destination on a GraphBuilder. registerModule builds a DestinationBuilder
 * using the ScreenNavigator taken from the graph's provider. It then adds each named argument and
 * deep link in list order, sets the five transition functions and adds the destination to the
 * graph. registerModuleDefaults is the default-argument entry point: for each bit set in mask, it
 * replaces the matching parameter before delegating.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public abstract class ModuleBuilders {

    public static final void registerModule(GraphBuilder graphBuilder, String route, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function4 content) {
        // The navigator is looked up by class, so the graph's provider must already hold a
        // ScreenNavigator when this runs.
        DestinationBuilder destinationBuilder = new DestinationBuilder((ScreenNavigator) graphBuilder.getProvider().getNavigator(ScreenNavigator.class), route, content);
        Iterator argumentIterator = arguments.iterator();
        while (argumentIterator.hasNext()) {
            NamedArgument argument = (NamedArgument) argumentIterator.next();
            // Arguments are added in list order. With a duplicate name, what happens is up to
            // DestinationBuilder.addArgument.
            destinationBuilder.addArgument(argument.getName(), argument.getArgument());
        }
        Iterator deepLinkIterator = deepLinks.iterator();
        while (deepLinkIterator.hasNext()) {
            destinationBuilder.addDeepLink((DeepLink) deepLinkIterator.next());
        }
        destinationBuilder.setEnterTransition(enterTransition);
        destinationBuilder.setExitTransition(exitTransition);
        destinationBuilder.setPopEnterTransition(popEnterTransition);
        destinationBuilder.setPopExitTransition(popExitTransition);
        destinationBuilder.setSizeTransform(sizeTransform);
        graphBuilder.addDestination(destinationBuilder);
    }

    // Fills in the parameters flagged in mask with their defaults; the pop transitions default to the regular ones
    public static void registerModuleDefaults(GraphBuilder graphBuilder, String route, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function4 content, int mask, Object obj) {
        List actualArguments;
        List actualDeepLinks;
        // Bit 2 selects the arguments list, bit 4 the deep links, and bits 8 to 128 the
        // transitions in parameter order. Bit 1 and obj are never read, so route and content are
        // always used as passed.
        if ((mask & 2) != 0) {
            actualArguments = CollectionsKt.emptyList();
        } else {
            actualArguments = arguments;
        }
        if ((mask & 4) != 0) {
            actualDeepLinks = CollectionsKt.emptyList();
        } else {
            actualDeepLinks = deepLinks;
        }
        if ((mask & 8) != 0) {
            enterTransition = null;
        }
        if ((mask & 16) != 0) {
            exitTransition = null;
        }
        // This check runs after bit 8 has been applied. With mask 40 (8 plus 32), the pop-enter
        // transition becomes null as well, not the caller's enterTransition.
        if ((mask & 32) != 0) {
            popEnterTransition = enterTransition;
        }
        if ((mask & 64) != 0) {
            popExitTransition = exitTransition;
        }
        if ((mask & 128) != 0) {
            sizeTransform = null;
        }
        registerModule(graphBuilder, route, actualArguments, actualDeepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, content);
    }
}
