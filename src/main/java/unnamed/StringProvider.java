/*
 * Returns Settings2.currentId(), failing through Dagger's checkNotNull when it is null.
 */
package unnamed;

public abstract class StringProvider implements dagger.internal.Provider {

    public static String getCurrentId() {
        return (String) dagger.internal.Preconditions.checkNotNull(Settings2.currentId());
    }

}
