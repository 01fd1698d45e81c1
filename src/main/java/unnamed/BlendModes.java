/*
 * Translates a Compose blend-mode integer into one of Android's two native blend types:
 * PorterDuff.Mode, which covers only a subset, or BlendMode, which covers the full set. Both
 * methods test the input against each ComposeBlendMode.Companion value in turn with
 * ComposeBlendMode.isSame and take the first match. Any unlisted value falls back to SRC_OVER, so
 * neither method returns null or throws for an unknown code.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModes {

    /**
     * Handles 18 modes. ColorDodge, ColorBurn, HardLight, SoftLight, Difference, Exclusion,
     * Multiply, Hue, Saturation, Color and Luminosity have no branch here and come back as
     * SRC_OVER.
     */
    public static final PorterDuff.Mode toPorterDuffMode(int blendMode) {
        ComposeBlendMode.Companion modes = ComposeBlendMode.Companion;
        Object mode;
        if (ComposeBlendMode.isSame(blendMode, modes.getClear())) {
            mode = PorterDuff.Mode.CLEAR;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrc())) {
            mode = PorterDuff.Mode.SRC;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDst())) {
            mode = PorterDuff.Mode.DST;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcOver())) {
            mode = PorterDuff.Mode.SRC_OVER;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstOver())) {
            mode = PorterDuff.Mode.DST_OVER;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcIn())) {
            mode = PorterDuff.Mode.SRC_IN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstIn())) {
            mode = PorterDuff.Mode.DST_IN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcOut())) {
            mode = PorterDuff.Mode.SRC_OUT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstOut())) {
            mode = PorterDuff.Mode.DST_OUT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcAtop())) {
            mode = PorterDuff.Mode.SRC_ATOP;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstAtop())) {
            mode = PorterDuff.Mode.DST_ATOP;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getXor())) {
            mode = PorterDuff.Mode.XOR;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getPlus())) {
            // Compose Plus maps to PorterDuff ADD because PorterDuff.Mode has no PLUS constant.
            mode = PorterDuff.Mode.ADD;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getScreen())) {
            mode = PorterDuff.Mode.SCREEN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getOverlay())) {
            mode = PorterDuff.Mode.OVERLAY;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDarken())) {
            mode = PorterDuff.Mode.DARKEN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getLighten())) {
            mode = PorterDuff.Mode.LIGHTEN;
        } else {
            // Modulate is the last mode tested. Any value still unmatched returns SRC_OVER at once
            // instead of reaching the shared cast below.
            if (!ComposeBlendMode.isSame(blendMode, modes.getModulate())) {
                return PorterDuff.Mode.SRC_OVER;
            }

            // Compose Modulate maps to PorterDuff MULTIPLY, but Compose Multiply does not, so
            // toPorterDuffMode(getMultiply()) yields SRC_OVER rather than MULTIPLY.
            mode = PorterDuff.Mode.MULTIPLY;
        }

        return (PorterDuff.Mode) mode;
    }

    /**
     * Maps onto android.graphics.BlendMode, which exists only from API level 29; toPorterDuffMode
     * is the mapping usable below that level.
     */
    public static final BlendMode toBlendMode(int blendMode) {
        ComposeBlendMode.Companion modes = ComposeBlendMode.Companion;
        Object mode;
        if (ComposeBlendMode.isSame(blendMode, modes.getClear())) {
            mode = BlendMode.CLEAR;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrc())) {
            mode = BlendMode.SRC;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDst())) {
            mode = BlendMode.DST;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcOver())) {
            mode = BlendMode.SRC_OVER;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstOver())) {
            mode = BlendMode.DST_OVER;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcIn())) {
            mode = BlendMode.SRC_IN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstIn())) {
            mode = BlendMode.DST_IN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcOut())) {
            mode = BlendMode.SRC_OUT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstOut())) {
            mode = BlendMode.DST_OUT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSrcAtop())) {
            mode = BlendMode.SRC_ATOP;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDstAtop())) {
            mode = BlendMode.DST_ATOP;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getXor())) {
            mode = BlendMode.XOR;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getPlus())) {
            // Unlike the PorterDuff path, Plus and Modulate keep their own constants here, and
            // Multiply further down maps to MULTIPLY.
            mode = BlendMode.PLUS;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getModulate())) {
            mode = BlendMode.MODULATE;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getScreen())) {
            mode = BlendMode.SCREEN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getOverlay())) {
            mode = BlendMode.OVERLAY;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDarken())) {
            mode = BlendMode.DARKEN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getLighten())) {
            mode = BlendMode.LIGHTEN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getColorDodge())) {
            mode = BlendMode.COLOR_DODGE;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getColorBurn())) {
            mode = BlendMode.COLOR_BURN;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getHardLight())) {
            mode = BlendMode.HARD_LIGHT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSoftLight())) {
            mode = BlendMode.SOFT_LIGHT;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getDifference())) {
            mode = BlendMode.DIFFERENCE;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getExclusion())) {
            mode = BlendMode.EXCLUSION;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getMultiply())) {
            mode = BlendMode.MULTIPLY;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getHue())) {
            mode = BlendMode.HUE;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getSaturation())) {
            mode = BlendMode.SATURATION;
        } else if (ComposeBlendMode.isSame(blendMode, modes.getColor())) {
            mode = BlendMode.COLOR;
        } else {
            // Luminosity is the last mode tested, and an unmatched value returns SRC_OVER, the
            // same default as toPorterDuffMode.
            if (!ComposeBlendMode.isSame(blendMode, modes.getLuminosity())) {
                return BlendMode.SRC_OVER;
            }

            mode = BlendMode.LUMINOSITY;
        }

        return (BlendMode) mode;
    }
}
