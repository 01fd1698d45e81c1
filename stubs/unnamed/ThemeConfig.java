// Stand-in for the theme a ViewStyler applies (a UI library's internal, not served): a type only.
package unnamed;

public interface ThemeConfig {
}
