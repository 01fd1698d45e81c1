/*
 * Fifteen mutable static ints named as string resource IDs. Because they are not final, callers
 * read them at run time instead of having them inlined as compile-time constants.
 */
package unnamed;

public abstract class StringResourceIds {
    public static int stringRes01 = 2131954906;
    public static int stringRes02 = 2131954916;
    public static int stringRes03 = 2131954919;
    public static int stringRes04 = 2131954920;
    public static int stringRes05 = 2131954924;
    public static int stringRes06 = 2131954935;
    public static int stringRes07 = 2131954938;
    public static int stringRes08 = 2131954942;
    public static int stringRes09 = 2131954946;
    public static int stringRes10 = 2131954950;
    public static int stringRes11 = 2131955050;
    public static int stringRes12 = 2131955143;
    public static int stringRes13 = 2131955343;
    public static int stringRes14 = 2131955350;
    public static int stringRes15 = 2131955352;
}
