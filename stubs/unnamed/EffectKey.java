// Stand-in for navigation's NavBackStackEntry as the copied navigation composables pass it (navigation-compose is not
// on the classpath); no member is called.
package unnamed;

public interface EffectKey {
}
