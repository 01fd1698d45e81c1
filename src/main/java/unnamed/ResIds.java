/*
 * Holds eight resource ids as plain public static ints. They are not final, so readers see any
 * value assigned later.
 */
package unnamed;

/**
 * Resource ids.
 */
public abstract class ResIds {
    public static int resourceIdA = 2131954876;
    public static int resourceIdB = 2131954877;
    public static int resourceIdC = 2131954878;
    public static int resourceIdD = 2131954879;
    public static int resourceIdE = 2131954880;
    public static int resourceIdF = 2131954881;
    public static int resourceIdG = 2131954886;
    public static int resourceIdH = 2131954887;
}
