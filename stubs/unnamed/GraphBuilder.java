// Stand-in for navigation's NavGraphBuilder (androidx.navigation; navigation-compose is not served): the navigators it
// builds with, and the destinations added to the graph. Only what the copied code calls.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphBuilder {
    private final Navigators provider = new Navigators();
    public final List<DestinationBuilder> destinations = new ArrayList<>();

    public Navigators getProvider() {
        return provider;
    }

    public void addDestination(DestinationBuilder destination) {
        destinations.add(destination);
    }

    /** Stand-in for navigation's NavigatorProvider: one navigator per class, made on first request. */
    public static final class Navigators {
        private final Map<Class<?>, Object> navigators = new HashMap<>();

        public <T> T getNavigator(Class<T> navigatorClass) {
            Object navigator = navigators.get(navigatorClass);
            if (navigator == null) {
                try {
                    navigator = navigatorClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not find Navigator with name \"" + navigatorClass.getName() + "\"", e);
                }
                navigators.put(navigatorClass, navigator);
            }
            return navigatorClass.cast(navigator);
        }
    }
}
