/*
 * Holds one layout resource id in a public static, non-final field.
 */
package unnamed;

public abstract class LayoutResIds {

    public static int mainLayoutId = 2130968854;
}
