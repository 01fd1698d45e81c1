/*
 * Holds drawable resource ids as mutable static ints: seventeen numbered ids fixed as literals,
 * plus two read from the generated R class. None is final, so an assignment anywhere changes the
 * id that every later reader sees.
 */
package unnamed;

public abstract class DrawableIds {
    public static int drawableId1 = 2131234046;
    public static int drawableId10 = 2131234066;
    public static int drawableId11 = 2131234067;
    public static int drawableId12 = 2131234068;
    public static int drawableId13 = 2131234069;
    public static int drawableId14 = 2131234070;
    public static int drawableId15 = 2131234071;
    public static int drawableId16 = 2131234072;
    public static int drawableId17 = 2131234083;
    public static int drawableId2 = 2131234057;
    public static int drawableId3 = 2131234058;
    public static int drawableId4 = 2131234059;
    public static int drawableId5 = 2131234060;
    public static int drawableId6 = 2131234062;
    public static int drawableId7 = 2131234063;
    public static int drawableId8 = 2131234064;
    public static int drawableId9 = 2131234065;
    public static int formIcon = com.seldetia.R.drawable.stripe_ic_bank;
    public static int placeholder = com.seldetia.R.drawable.placeholder;
}
