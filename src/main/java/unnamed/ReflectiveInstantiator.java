/*
 * Builds a Component through a class's public no-argument constructor and returns null instead of
 * throwing when that fails. A missing constructor or a failed construction is logged with its
 * exception, and a non-public constructor is logged without one and is never invoked.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public final class ReflectiveInstantiator {
    public static final ReflectiveInstantiator INSTANCE = new ReflectiveInstantiator();

    public final Component createInstance(Class type) {
      Constructor declaredConstructor;
      Object newInstance;
      try {
        declaredConstructor = type.getDeclaredConstructor(new Class[0]);
      } catch (final NoSuchMethodException th) {
        ErrorLogger.log("Cannot create an instance of ", type, th);
        return null;
      }

      int modifiers = declaredConstructor.getModifiers();
      boolean isPublic = Modifier.isPublic(modifiers);
      if (!isPublic) {
        Logger.log("Cannot create an instance of ", type);
        return null;
      }

      try {
        newInstance = declaredConstructor.newInstance(new Object[0]);
      } catch (final InstantiationException th) {
        ErrorLogger.log("Cannot create an instance of ", type, th);
        return null;
      } catch (final IllegalAccessException | java.lang.reflect.InvocationTargetException th) {
        ErrorLogger.log("Cannot create an instance of ", type, th);
        return null;
      }

      // This cast is unchecked until now, so a class whose instance is not a Component throws
      // ClassCastException rather than returning null.
      return (Component) newInstance;
    }
}
