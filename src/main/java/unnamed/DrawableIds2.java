/*
 * Drawable resource ids held in non-final static ints, so javac reads them at run time instead of
 * inlining them as constants. Each holds one resource id; changing a value points every user of
 * that field at a different drawable. The number in a field's name does not follow the order of
 * the ids.
 */
package unnamed;

public abstract class DrawableIds2 {

    public static int drawableId12 = 2131231557;
    public static int drawableId13 = 2131231614;

    public static int drawableId14 = 2131231617;
    public static int drawableId3 = 2131231618;
    public static int drawableId4 = 2131231619;

    public static int drawableId5 = 2131231622;
    public static int drawableId6 = 2131231623;
    public static int drawableId7 = 2131231624;
    public static int drawableId8 = 2131231625;
    public static int drawableId9 = 2131231626;
    public static int drawableId10 = 2131231627;
    public static int drawableId1 = 2131231630;

    public static int drawableId2 = 2131231631;

    public static int drawableId15 = 2131231632;
    public static int drawableId16 = 2131231633;
    public static int drawableId17 = 2131231634;
    public static int drawableId18 = 2131231635;
    public static int drawableId11 = 2131231636;
    public static int drawableId19 = 2131231637;
}
