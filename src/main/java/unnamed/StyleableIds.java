/*
 * Copies styleable arrays and attribute indexes out of com.seldetia.R, so custom views can read
 * their attributes by these names.
 */
package unnamed;

/**
 * Styleable attribute arrays and indexes of the app's custom views, from com.seldetia.R.
 */
public abstract class StyleableIds {
    public static final int[] circularGradientImageView = com.seldetia.R.styleable.circularGradientImageView;
    /**
     * This is an index into the circularGradientImageView array, used on the obtained TypedArray
     * rather than as a resource id.
     */
    public static final int circularGradientImageViewBorderWidth = com.seldetia.R.styleable.circularGradientImageView_borderWidth;
    public static final int[] substitleStyleable = com.seldetia.R.styleable.substitleStyleable;
    public static final int checkedBackgroundAttr = com.seldetia.R.styleable.substitleStyleable_checkedBackground;
    public static final int uncheckedBackgroundAttr = com.seldetia.R.styleable.substitleStyleable_uncheckedBackground;
}
