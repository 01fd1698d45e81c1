/*
 * Builds the light and dark LinkThemeConfig palettes once, in a static initialiser, from
 * LinkColorPalette colours, and picks between them by a dark flag. It also returns a few fixed
 * colours for either config. radioButtonColors runs inside Compose composition and builds button
 * colours from the current theme.
 */
package unnamed;

public final class LinkThemeColors {
  public static final LinkThemeColors INSTANCE = new LinkThemeColors();
  /**
   * Both configs are built once in the static block below and shared, so forTheme returns one of
   * these two instances every time.
   */
  public static final LinkThemeConfig LIGHT_CONFIG;
  public static final LinkThemeConfig DARK_CONFIG;

  static {
    // The palette colours are read into locals in an order that differs from the constructor's
    // argument list. Only the argument order decides which slot each colour lands in.
    long colorM24getColor10d7_KjU = LinkColorPalette.m24getColor10d7_KjU();
    long colorM21getColor20d7_KjU = LinkColorPalette.m21getColor20d7_KjU();
    long colorM23getColor30d7_KjU = LinkColorPalette.m23getColor30d7_KjU();
    long colorM22getColor40d7_KjU = LinkColorPalette.m22getColor40d7_KjU();
    long colorM27getColor50d7_KjU = LinkColorPalette.m27getColor50d7_KjU();
    long colorM22getColor40d7_KjU2 = LinkColorPalette.m22getColor40d7_KjU();
    long colorM32getColor60d7_KjU = LinkColorPalette.m32getColor60d7_KjU();
    long colorM22getColor40d7_KjU3 = LinkColorPalette.m22getColor40d7_KjU();
    long colorM24getColor10d7_KjU2 = LinkColorPalette.m24getColor10d7_KjU();
    long colorM33getColor70d7_KjU = LinkColorPalette.m33getColor70d7_KjU();
    long colorM32getColor60d7_KjU2 = LinkColorPalette.m32getColor60d7_KjU();
    long colorM22getColor40d7_KjU4 = LinkColorPalette.m22getColor40d7_KjU();
    long colorM30getColor80d7_KjU = LinkColorPalette.m30getColor80d7_KjU();
    long colorM29getColor90d7_KjU = LinkColorPalette.m29getColor90d7_KjU();
    long colorM24getColor10d7_KjU3 = LinkColorPalette.m24getColor10d7_KjU();
    long colorM14getColor100d7_KjU = LinkColorPalette.m14getColor100d7_KjU();
    long colorM24getColor10d7_KjU4 = LinkColorPalette.m24getColor10d7_KjU();
    long colorM22getColor40d7_KjU5 = LinkColorPalette.m22getColor40d7_KjU();
    // This local is passed as the 17th colour argument, ahead of the two locals declared just
    // above it.
    long colorM25getColor110d7_KjU = LinkColorPalette.m25getColor110d7_KjU();
    long colorM22getColor40d7_KjU6 = LinkColorPalette.m22getColor40d7_KjU();
    long colorM30getColor80d7_KjU2 = LinkColorPalette.m30getColor80d7_KjU();
    long colorM29getColor90d7_KjU2 = LinkColorPalette.m29getColor90d7_KjU();
    long colorM24getColor10d7_KjU5 = LinkColorPalette.m24getColor10d7_KjU();
    long colorM33getColor70d7_KjU2 = LinkColorPalette.m33getColor70d7_KjU();
    long colorM32getColor60d7_KjU3 = LinkColorPalette.m32getColor60d7_KjU();
    // Zero RGB with 0.2 alpha gives a translucent black for the light config. The dark config
    // passes white at the same alpha in the same slot.
    long rgba$default = ColorPaletteBuilder.rgba$default(0.0f, 0.0f, 0.0f, 0.2f, null, 16, null);
    // Argument layout: the dark flag, 25 palette colours, the rgba colour, then null.
    LIGHT_CONFIG = new LinkThemeConfig(false, colorM24getColor10d7_KjU, colorM21getColor20d7_KjU, colorM23getColor30d7_KjU, colorM22getColor40d7_KjU, colorM27getColor50d7_KjU, colorM22getColor40d7_KjU2, colorM32getColor60d7_KjU, colorM22getColor40d7_KjU3, colorM24getColor10d7_KjU2, colorM33getColor70d7_KjU, colorM32getColor60d7_KjU2, colorM22getColor40d7_KjU4, colorM30getColor80d7_KjU, colorM29getColor90d7_KjU, colorM24getColor10d7_KjU3, colorM14getColor100d7_KjU, colorM25getColor110d7_KjU, colorM24getColor10d7_KjU4, colorM22getColor40d7_KjU5, colorM22getColor40d7_KjU6, colorM30getColor80d7_KjU2, colorM29getColor90d7_KjU2, colorM24getColor10d7_KjU5, colorM33getColor70d7_KjU2, colorM32getColor60d7_KjU3, rgba$default, null);
    // Uses the same 25-colour layout with the flag set to true. The 130, 120 and 150 palette
    // getters appear only here, and the 30 and 100 ones appear only in the light config.
    DARK_CONFIG = new LinkThemeConfig(true, LinkColorPalette.m22getColor40d7_KjU(), LinkColorPalette.m35getColor130d7_KjU(), LinkColorPalette.m30getColor80d7_KjU(), LinkColorPalette.m22getColor40d7_KjU(), LinkColorPalette.m22getColor40d7_KjU(), LinkColorPalette.m33getColor70d7_KjU(), LinkColorPalette.m32getColor60d7_KjU(), LinkColorPalette.m24getColor10d7_KjU(), LinkColorPalette.m35getColor130d7_KjU(), LinkColorPalette.m33getColor70d7_KjU(), LinkColorPalette.m25getColor110d7_KjU(), LinkColorPalette.m24getColor10d7_KjU(), LinkColorPalette.m27getColor50d7_KjU(), LinkColorPalette.m37getColor150d7_KjU(), LinkColorPalette.m24getColor10d7_KjU(), LinkColorPalette.m33getColor70d7_KjU(), LinkColorPalette.m34getColor120d7_KjU(), LinkColorPalette.m22getColor40d7_KjU(), LinkColorPalette.m22getColor40d7_KjU(), LinkColorPalette.m21getColor20d7_KjU(), LinkColorPalette.m29getColor90d7_KjU(), LinkColorPalette.m29getColor90d7_KjU(), LinkColorPalette.m24getColor10d7_KjU(), LinkColorPalette.m33getColor70d7_KjU(), LinkColorPalette.m32getColor60d7_KjU(), ColorPaletteBuilder.rgba$default(1.0f, 1.0f, 1.0f, 0.2f, null, 16, null), null);
  }

  public final LinkThemeConfig forTheme(boolean isDark) {
    return isDark ? DARK_CONFIG : LIGHT_CONFIG;
  }

  /**
   * Returns the same palette colour for light and dark; the config is only null-checked.
   */
  public final long m52getSurfaceColor0d7_KjU$link_release(LinkThemeConfig linkThemeConfig) {
    linkThemeConfig.getClass();
    return LinkColorPalette.m22getColor40d7_KjU();
  }

  public final v8i radioButtonColors(LinkThemeConfig linkThemeConfig, Composer4 composer4, int i) {
    long colorM30getColor80d7_KjU;
    linkThemeConfig.getClass();
    if (ComposerKt.isTraceInProgress()) {
      // Tracing runs only while a composition trace is active, and this start must stay paired
      // with the traceEventEnd at the end.
      ComposerKt.traceEventStart(968482484, i, -1, "com.stripe.android.link.theme.LinkThemeConfig.<get-radioButtonColors> (Color.kt:166)");
    }
    // The H and i calls must stay balanced. This H is matched by the i after the colours are
    // built, and each branch below makes exactly one H call and one i call.
    composer4.H(-1296234853);
    // Dark configs use palette colour 80, while light configs read the theme's primary colour.
    if (linkThemeConfig.isDark()) {
      composer4.H(1466904761);
      composer4.i();
      colorM30getColor80d7_KjU = LinkColorPalette.m30getColor80d7_KjU();
    } else {
      // Here i comes after getColors, so the theme read sits between this branch's H and i. The
      // dark branch calls i before reading its fixed colour.
      composer4.H(1466905820);
      colorM30getColor80d7_KjU = LinkTheme2.INSTANCE.getColors(composer4, 6).getPrimary();
      composer4.i();
    }
    // The third colour copies the chosen one and overrides only its first component; mask 14
    // leaves the other three components at their defaults.
    v8i buttonColorsCreate = ButtonColorsFactory.INSTANCE.create(LinkTheme2.INSTANCE.getColors(composer4, 6).getSecondary(), colorM30getColor80d7_KjU, ColorUtils.copy$default(colorM30getColor80d7_KjU, Spacing.INSTANCE.getSpacing(composer4, Spacing.LocalSpacing), 0.0f, 0.0f, 0.0f, 14, (Object) null), composer4, ButtonColorsFactory.$stable << 9, 0);
    composer4.i();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return buttonColorsCreate;
  }

  public final long m51getIconColor0d7_KjU$link_release(LinkThemeConfig linkThemeConfig) {
    linkThemeConfig.getClass();
    // A fixed palette colour, the same for light and dark.
    return LinkColorPalette.m38getColor160d7_KjU();
  }
}
