/*
 * Builds lists of component entries. The base factory returns only an ExecutorComponent wrapping
 * the given executor, and an empty list of defaults.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ComponentListFactory {
    public List createComponents(Executor executor) {
        return Collections.singletonList(new ExecutorComponent(executor));
    }

    public List createDefaultComponents() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The extended variant puts a DefaultComponent before the ExecutorComponent and supplies one
     * ListComponent as its default. None of the returned lists can be resized.
     */
    public static final class ExtendedComponentListFactory extends ComponentListFactory {
        @Override
        public List createComponents(Executor executor) {
            return Arrays.asList(new ComponentSource.Entry[]{new DefaultComponent(), new ExecutorComponent(executor)});
        }

        @Override
        public List createDefaultComponents() {
            return Collections.singletonList(new ListComponent());
        }
    }
}
