/*
 * Holds the default sizes, paddings, colors, border and elevations used to build buttons in a
 * Compose UI. The dp values are computed once in the class initializer. The color, border and
 * elevation methods take a Composer and a changed bitmask. The color and elevation methods also
 * take a defaults bitmask, and each set bit replaces the matching argument with a theme-derived
 * value. The color and border methods read the current theme colors on each call. elevation
 * instead caches its result in the composition and rebuilds it only when an input changes.
 */
package unnamed;

public final class ButtonDefaults {
    public static final int $stable;
    public static final ButtonDefaults INSTANCE;
    public static final float HorizontalPadding;
    public static final float VerticalPadding;
    public static final PaddingSpec ContentPadding;
    public static final float MinWidth;
    public static final float MinHeight;
    public static final float IconSize;
    public static final float IconSpacing;
    public static final float OutlinedBorderWidth;
    public static final float TextButtonPadding;
    public static final PaddingSpec TextButtonContentPadding;

    static {
        $stable = 0;
        INSTANCE = new ButtonDefaults();
        float horizontal = DpUnits.dp(16.0f);
        HorizontalPadding = horizontal;
        float vertical = DpUnits.dp(8.0f);
        VerticalPadding = vertical;
        // Content padding is 16dp on the left and right and 8dp on the top and bottom, built from
        // the two values just computed.
        ContentPadding = PaddingFactory.of(horizontal, vertical, horizontal, vertical);
        MinWidth = DpUnits.dp(64.0f);
        MinHeight = DpUnits.dp(36.0f);
        IconSize = DpUnits.dp(18.0f);
        IconSpacing = DpUnits.dp(8.0f);
        OutlinedBorderWidth = DpUnits.dp(1.0f);
        TextButtonPadding = DpUnits.dp(8.0f);
        // This must run after ContentPadding is assigned because it reuses ContentPadding's top
        // and bottom. The result is 8dp on all four sides.
        TextButtonContentPadding = PaddingFactory.of(TextButtonPadding, ContentPadding.topPadding(), TextButtonPadding, ContentPadding.bottomPadding());
    }

    /**
     * Each set bit in defaults discards the caller's argument: bit 1 for background, bit 2 for
     * content, bit 4 for disabled background and bit 8 for disabled content. For example, defaults
     * 3 keeps both disabled colors from the caller but takes the background from the theme primary
     * and the content from contentColorFor of that background.
     */
    public final PlayerSourceFactory buttonColors(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, Composer composer, int changed, int defaults) {
        long disabledContent;
        if((defaults & 1) != 0) {
            backgroundColor = ThemeAccess.INSTANCE.colors(composer, 6).primary();
        }
        // This runs after the background step, so the default content color comes from the final
        // background whether it was supplied or defaulted. changed & 14 forwards only the change
        // bits of the background argument.
        if((defaults & 2) != 0) {
            contentColor = ContentColors.contentColorFor(backgroundColor, composer, changed & 14);
        }
        if((defaults & 4) != 0) {
            ThemeAccess theme = ThemeAccess.INSTANCE;
            // The default disabled background is the theme onSurface color at 0.12 alpha,
            // composited over the surface color so the tint is flattened onto it.
            disabledBackgroundColor = ColorPaletteBuilder.compositeOver(ColorUtils.copy(theme.colors(composer, 6).onSurface(), 0.12f, 0.0f, 0.0f, 0.0f, 14, null), theme.colors(composer, 6).surface());
        }
        if((defaults & 8) != 0) {
            // The default disabled content color is onSurface with its alpha set to the theme's
            // disabled alpha level.
            disabledContent = ColorUtils.copy(ThemeAccess.INSTANCE.colors(composer, 6).onSurface(), AlphaLevels.INSTANCE.disabled(composer, 6), 0.0f, 0.0f, 0.0f, 14, null);
        }
        else {
            disabledContent = disabledContentColor;
        }
        // Tracing calls happen only while a trace is in progress, and the event brackets
        // construction of the color set.
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(1870371134, changed, -1, "androidx.compose.material.ButtonDefaults.buttonColors (Button.kt:412)");
        }
        ButtonColorSet colors = new ButtonColorSet(backgroundColor, contentColor, disabledBackgroundColor, disabledContent, null);
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
        return colors;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of defaults select 2dp, 8dp, 0dp, 4dp and 4dp for the default,
     * pressed, disabled, hovered and focused elevations respectively.
     */
    public final ButtonElevationSpec elevation(float defaultElevation, float pressedElevation, float disabledElevation, float hoveredElevation, float focusedElevation, Composer composer, int changed, int defaults) {
        float defaultValue;
        float pressedValue;
        float disabledValue;
        float hoveredValue;
        float focusedValue;
        if((defaults & 1) == 0) {
            defaultValue = defaultElevation;
        }
        else {
            defaultValue = DpUnits.dp(2.0f);
        }
        if((defaults & 2) == 0) {
            pressedValue = pressedElevation;
        }
        else {
            pressedValue = DpUnits.dp(8.0f);
        }
        if((defaults & 4) == 0) {
            disabledValue = disabledElevation;
        }
        else {
            disabledValue = DpUnits.dp(0.0f);
        }
        if((defaults & 8) == 0) {
            hoveredValue = hoveredElevation;
        }
        else {
            hoveredValue = DpUnits.dp(4.0f);
        }
        if((defaults & 16) == 0) {
            focusedValue = focusedElevation;
        }
        else {
            focusedValue = DpUnits.dp(4.0f);
        }
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(-737170518, changed, -1, "androidx.compose.material.ButtonDefaults.elevation (Button.kt:374)");
        }
        // Non-zero when any argument is known or found to have changed since the last composition
        int invalid = ((((changed & 0xE) ^ 6) > 4 && composer.changed(defaultValue)) || (changed & 6) == 4 ? 1 : 0)
                | ((((changed & 0x70) ^ 0x30) > 0x20 && composer.changed(pressedValue)) || (changed & 0x30) == 0x20 ? 1 : 0)
                | ((((changed & 0x380) ^ 0x180) > 0x100 && composer.changed(disabledValue)) || (changed & 0x180) == 0x100 ? 1 : 0)
                | ((((changed & 0x1C00) ^ 0xC00) > 0x800 && composer.changed(hoveredValue)) || (changed & 0xC00) == 0x800 ? 1 : 0)
                | ((((0xE000 & changed) ^ 0x6000) > 0x4000 && composer.changed(focusedValue)) || (changed & 0x6000) == 0x4000 ? 1 : 0);
        // Each argument owns a 3-bit group of changed starting at bit 1 (0xE, 0x70 and so on). If
        // changed & 0xE is 0, composer.changed compares the value. If it is 2, the comparison is
        // skipped and the value counts as unchanged. If it is 4, the value counts as changed
        // outright. With changed = 0, all five values are compared. The terms are joined with |
        // rather than ||, so a changed early value does not skip the later comparisons.
        Object remembered = composer.rememberedValue();
        // A new ElevationValues is built only when an input changed or nothing is stored yet.
        // Otherwise callers get the same instance as in the previous composition.
        if(invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            ElevationValues created = new ElevationValues(defaultValue, pressedValue, disabledValue, hoveredValue, focusedValue, null);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        ElevationValues elevationValues = (ElevationValues) remembered;
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
        return elevationValues;
    }

    public final PaddingSpec getContentPadding() {
        return ButtonDefaults.ContentPadding;
    }

    public final float getMinHeight() {
        return ButtonDefaults.MinHeight;
    }

    public final float getMinWidth() {
        return ButtonDefaults.MinWidth;
    }

    public final BorderSpec getOutlinedBorder(Composer composer, int changed) {
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(-2091313033, changed, -1, "androidx.compose.material.ButtonDefaults.<get-outlinedBorder> (Button.kt:473)");
        }
        // Builds a fresh 1dp border on each call, colored onSurface at 0.12 alpha from the current
        // theme.
        BorderSpec border = BorderFactory.of(ButtonDefaults.OutlinedBorderWidth, ColorUtils.copy(ThemeAccess.INSTANCE.colors(composer, 6).onSurface(), 0.12f, 0.0f, 0.0f, 0.0f, 14, null));
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
        return border;
    }

    public final PaddingSpec getTextButtonContentPadding() {
        return ButtonDefaults.TextButtonContentPadding;
    }

    /**
     * Defaults bits work as follows: bit 1 takes the theme surface as background, bit 2 takes the
     * theme primary as content, and bit 4 takes the disabled-alpha onSurface as disabled content.
     */
    public final PlayerSourceFactory outlinedButtonColors(long backgroundColor, long contentColor, long disabledContentColor, Composer composer, int changed, int defaults) {
        long disabledContent;
        if((defaults & 1) != 0) {
            backgroundColor = ThemeAccess.INSTANCE.colors(composer, 6).surface();
        }
        if((defaults & 2) != 0) {
            contentColor = ThemeAccess.INSTANCE.colors(composer, 6).primary();
        }
        if((defaults & 4) != 0) {
            disabledContent = ColorUtils.copy(ThemeAccess.INSTANCE.colors(composer, 6).onSurface(), AlphaLevels.INSTANCE.disabled(composer, 6), 0.0f, 0.0f, 0.0f, 14, null);
        }
        else {
            disabledContent = disabledContentColor;
        }
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(-2124406093, changed, -1, "androidx.compose.material.ButtonDefaults.outlinedButtonColors (Button.kt:434)");
        }
        // The final background is passed again as the disabled background, so the background does
        // not change when the button is disabled.
        ButtonColorSet colors = new ButtonColorSet(backgroundColor, contentColor, backgroundColor, disabledContent, null);
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
        return colors;
    }

    /**
     * Works like outlinedButtonColors, except that bit 1 picks a transparent background. That
     * background is also reused for the disabled state.
     */
    public final PlayerSourceFactory textButtonColors(long backgroundColor, long contentColor, long disabledContentColor, Composer composer, int changed, int defaults) {
        long disabledContent;
        if((defaults & 1) != 0) {
            backgroundColor = ColorUtils.Companion.getTransparent();
        }
        if((defaults & 2) != 0) {
            contentColor = ThemeAccess.INSTANCE.colors(composer, 6).primary();
        }
        if((defaults & 4) != 0) {
            disabledContent = ColorUtils.copy(ThemeAccess.INSTANCE.colors(composer, 6).onSurface(), AlphaLevels.INSTANCE.disabled(composer, 6), 0.0f, 0.0f, 0.0f, 14, null);
        }
        else {
            disabledContent = disabledContentColor;
        }
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(182742216, changed, -1, "androidx.compose.material.ButtonDefaults.textButtonColors (Button.kt:456)");
        }
        ButtonColorSet colors = new ButtonColorSet(backgroundColor, contentColor, backgroundColor, disabledContent, null);
        if(ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
        return colors;
    }
}
