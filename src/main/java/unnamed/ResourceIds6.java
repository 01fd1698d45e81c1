/*
 * Holds 39 Android resource id integers as static fields that are not final, so code can reassign
 * them at runtime.
 */
package unnamed;

public abstract class ResourceIds6 {
    /**
     * ResourceIdA through ResourceIdF are consecutive and continue directly after the value of
     * resourceIdSmallZ.
     */
    public static int ResourceIdA = 2131361863;
    public static int ResourceIdB = 2131361864;
    public static int ResourceIdC = 2131361865;
    public static int ResourceIdD = 2131361866;
    public static int ResourceIdE = 2131361867;
    public static int ResourceIdF = 2131361868;
    /**
     * From here on, the upper-case ids still rise but are no longer consecutive.
     */
    public static int ResourceIdG = 2131362033;
    public static int ResourceIdH = 2131362093;
    public static int ResourceIdI = 2131362588;
    public static int ResourceIdJ = 2131362601;
    public static int ResourceIdK = 2131363195;
    public static int ResourceIdL = 2131363313;
    public static int ResourceIdM = 2131365542;
    /**
     * The 26 entries resourceIdSmallA through resourceIdSmallZ take consecutive values, each one
     * above the previous.
     */
    public static int resourceIdSmallA = 2131361837;
    public static int resourceIdSmallB = 2131361838;
    public static int resourceIdSmallC = 2131361839;
    public static int resourceIdSmallD = 2131361840;
    public static int resourceIdSmallE = 2131361841;
    public static int resourceIdSmallF = 2131361842;
    public static int resourceIdSmallG = 2131361843;
    public static int resourceIdSmallH = 2131361844;
    public static int resourceIdSmallI = 2131361845;
    public static int resourceIdSmallJ = 2131361846;
    public static int resourceIdSmallK = 2131361847;
    public static int resourceIdSmallL = 2131361848;
    public static int resourceIdSmallM = 2131361849;
    public static int resourceIdSmallN = 2131361850;
    public static int resourceIdSmallO = 2131361851;
    public static int resourceIdSmallP = 2131361852;
    public static int resourceIdSmallQ = 2131361853;
    public static int resourceIdSmallR = 2131361854;
    public static int resourceIdSmallS = 2131361855;
    public static int resourceIdSmallT = 2131361856;
    public static int resourceIdSmallU = 2131361857;
    public static int resourceIdSmallV = 2131361858;
    public static int resourceIdSmallW = 2131361859;
    public static int resourceIdSmallX = 2131361860;
    public static int resourceIdSmallY = 2131361861;
    public static int resourceIdSmallZ = 2131361862;
}
