/*
 * Each lookup runs once when the class initializes, giving null instead of an exception when a
 * class is absent.
 */
package unnamed;

/**
 * Probes for optional platform and test-runtime classes.
 */
public abstract class ClassProbe {
  public static final Class memoryClass = loadClassOrNull("libcore.io.Memory");
  /**
   * Computed during static initialization, when legacyOverride still holds its default false, so
   * later assignments to legacyOverride do not change this value.
   */
  public static final boolean robolectric =
      !ClassProbe.legacyOverride && loadClassOrNull("org.robolectric.Robolectric") != null;
  public static boolean legacyOverride = false;

  public static Class loadClassOrNull(String path) {
    try {
      return (Class) Class.forName(path);
    } catch (Throwable t) {
      return null;
    }
  }

  public static Class getMemoryClass() {
    return memoryClass;
  }

  public static boolean isLegacy() {
    // True when overridden, or when libcore.io.Memory loaded and Robolectric did not.
    return (legacyOverride || (memoryClass != null && !robolectric));
  }
}
