// Stand-in for the content scope a copied composable lambda receives (Compose animation's AnimatedContentScope /
// lazy-layout item scope; animation is not on the classpath); no member is called.
package unnamed;

public interface ContentScope {
}
