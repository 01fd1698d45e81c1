/*
 * Holds six mutable static int identifiers for drawable icons, looked up by other code.
 */
package unnamed;

public abstract class DrawableResIds {
    public static int firstIcon = 2130837509;
    public static int secondIcon = 2130837510;
    public static int thirdIcon = 2130837511;
    public static int fourthIcon = 2130837512;
    public static int fifthIcon = 2130837513;
    public static int sixthIcon = 2130837514;
}
