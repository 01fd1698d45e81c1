/*
 * Holds default theme values in static fields copied from ThemeDefaultValues.INSTANCE when the
 * class initializes. The instance getters and setters read and write those statics, so a value set
 * through any instance is seen by every caller. The object setters reject null, while
 * disabledAlpha accepts it and defaultSpacing is a primitive.
 */
package unnamed;

import java.util.Objects;

public final class ThemeDefaults {
    /**
     * Created before the static block runs; its implicit constructor reads no fields, which are
     * still null at that point.
     */
    public final static ThemeDefaults INSTANCE = new ThemeDefaults();
    public static ThemeColors primaryColors;
    public static ThemeColors secondaryColors;
    public static ThemeTypography typography;
    public static ThemeShapes shapes;
    public static ThemeElevation elevation;
    public static ThemeColor surfaceColor;
    public static Float disabledAlpha;
    public static ThemeColor onSurfaceColor;
    public static ThemeTextStyles textStyles;
    public static ThemeDensity density;
    public static float defaultSpacing;
    public final static int DEFAULT_SIZE = 8;

    static {
        // Each value is fetched once here, at class initialization.
        ThemeDefaultValues defaults = ThemeDefaultValues.INSTANCE;
        primaryColors = defaults.primaryColors();
        secondaryColors = defaults.secondaryColors();
        typography = defaults.typography();
        shapes = defaults.shapes();
        elevation = defaults.elevation();
        surfaceColor = defaults.surfaceColor();
        disabledAlpha = defaults.disabledAlpha();
        onSurfaceColor = defaults.onSurfaceColor();
        textStyles = defaults.textStyles();
        density = defaults.density();
        defaultSpacing = defaults.defaultSpacing();
    }

    /**
     * true selects primaryColors and false selects secondaryColors.
     */
    public ThemeColors pickColors(boolean z) {
        return z ? primaryColors : secondaryColors;
    }

    public Float getDisabledAlpha() {
        return disabledAlpha;
    }

    public ThemeColor getSurfaceColor() {
        return surfaceColor;
    }

    public ThemeDensity getDensity() {
        return density;
    }

    public ThemeElevation getElevation() {
        return elevation;
    }

    public ThemeTextStyles getTextStyles() {
        return textStyles;
    }

    public ThemeTypography getTypography() {
        return typography;
    }

    public ThemeColor getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public ThemeShapes getShapes() {
        return shapes;
    }

    public float getDefaultSpacing() {
        return defaultSpacing;
    }

    public void setPrimaryColors(ThemeColors colors) {
        // requireNonNull throws before the assignment, so a rejected call leaves the previous
        // value in place.
        Objects.requireNonNull(colors, "<set-?>");
        primaryColors = colors;
    }

    public void setSecondaryColors(ThemeColors colors) {
        Objects.requireNonNull(colors, "<set-?>");
        secondaryColors = colors;
    }

    /**
     * Unlike the other object setters, this one accepts null without a check.
     */
    public void setDisabledAlpha(Float f) {
        disabledAlpha = f;
    }

    public void setSurfaceColor(ThemeColor color) {
        Objects.requireNonNull(color, "<set-?>");
        surfaceColor = color;
    }

    public void setDensity(ThemeDensity value) {
        Objects.requireNonNull(value, "<set-?>");
        density = value;
    }

    public void setElevation(ThemeElevation value) {
        Objects.requireNonNull(value, "<set-?>");
        elevation = value;
    }

    public void setTypography(ThemeTypography value) {
        Objects.requireNonNull(value, "<set-?>");
        typography = value;
    }

    public void setOnSurfaceColor(ThemeColor color) {
        Objects.requireNonNull(color, "<set-?>");
        onSurfaceColor = color;
    }

    public void setShapes(ThemeShapes value) {
        Objects.requireNonNull(value, "<set-?>");
        shapes = value;
    }

    public void setDefaultSpacing(float f) {
        defaultSpacing = f;
    }
}
