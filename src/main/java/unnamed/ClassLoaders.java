package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class ClassLoaders {
    /**
     * volatile is required so threads skipping the lock see a fully constructed loader.
     */
    public static volatile ClassLoader sharedLoader;

    /**
     * Returns a lazily created class loader whose parent is the class loader of {@link Object}.
     */
    public static ClassLoader getSharedClassLoader() {
        // Double-checked locking: an unlocked fast path, then a recheck under the lock so only one
        // loader is ever created.
        if (sharedLoader == null) {
            synchronized (ClassLoaders.class) {
                if (sharedLoader == null) {
                    // Under a security manager, creating a class loader needs permission.
                    // doPrivileged runs it with this class's own permissions.
                    sharedLoader = System.getSecurityManager() != null
                            ? AccessController.doPrivileged(
                            new PrivilegedAction<ClassLoader>() {
                                @Override
                                public ClassLoader run() {
                                    return new ParentClassLoader();
                                }
                            })
                            : new ParentClassLoader();
                }
            }
        }
        return sharedLoader;
    }

    /**
     * Gets the context classloader for the current thread, else the system classloader, else the
     * shared classloader.
     */
    public static ClassLoader getContextOrSystemLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
            if (loader == null) {
                loader = getSharedClassLoader();
            }
        }
        return loader;
    }

    /** Gets the loader for {@code clazz}, or {@link #getContextOrSystemLoader()} if it has none. */
    public static ClassLoader getLoaderOrSystemLoader(Class<?> clazz) {
        ClassLoader loader = clazz.getClassLoader();
        return loader != null ? loader : getContextOrSystemLoader();
    }

    public static class ParentClassLoader extends ClassLoader {

        public ParentClassLoader() {
            // Object's loader is the bootstrap loader, reported as null, so the parent is the
            // bootstrap loader.
            super(Object.class.getClassLoader());
        }
    }
}
