// Stand-in for the content scope a copied composable lambda receives (Compose animation's AnimatedContentScope /
// lazy-layout item scope; no member is named in the served animation 1.8.2); no member is called.
package unnamed;

public interface ContentScope {
}
