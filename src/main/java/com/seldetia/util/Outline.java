/*
 * Text view that outlines its glyphs with a rotating linear gradient. Each onDraw builds a
 * gradient whose axis passes through the view centre at the current angle. It draws the text once
 * as a thick gradient stroke, then again as a solid fill in the text colour. An animator, started
 * on attach and cancelled on detach, sweeps angle through 360° and invalidates each frame. Colours
 * come from the default cycle, a caller's array, or a mirrored list built from a Palette's
 * top-scoring swatches.
 */
package com.seldetia.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import androidx.palette.graphics.Palette;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

/**
 * TextView whose text is stroked with a rotating linear gradient.
 *
 * - 3-second linear rotation
 * - setGradientColors() / setGradientColorsFromPalette() replace the colors
 * - Default: a looping nine-stop color cycle
 */
public class Outline extends AppCompatTextView {

    public int[] gradientColors = {
        Color.rgb(252,175,69),   // warm yellow
        Color.rgb(247,119,55),   // orange
        Color.rgb(214,41,118),   // pink-red
        Color.rgb(150,47,191),   // purple
        Color.rgb(79,91,213),    // blue
        Color.rgb(150,47,191),   // purple (reverse)
        Color.rgb(214,41,118),   // pink (reverse)
        Color.rgb(247,119,55),   // orange (reverse)
        Color.rgb(252,175,69)    // yellow (loop)
    };

    /**
     * The gradient axis direction in degrees, advanced by the animator at 120° per second (360°
     * every 3000 ms).
     */
    public float angle       = 0f;
    public ValueAnimator animator;
    public boolean animating = false;
    /**
     * True after either colour setter runs, false after applyDefaultColors.
     */
    public boolean hasCustomColors = false;

    /**
     * Every instance animates while attached to a window. Detaching stops it and attaching
     * restarts it.
     */
    public Outline(Context ctx)                          { super(ctx);           initAnimation(); }
    public Outline(Context ctx, AttributeSet a)          { super(ctx, a);        initAnimation(); }
    public Outline(Context ctx, AttributeSet a, int d)   { super(ctx,a,d);       initAnimation(); }

    private void initAnimation() {
        // Starts here only if the view is already attached; otherwise onAttachedToWindow starts
        // it.
        if (ViewCompat.isAttachedToWindow(this)) startAnimation();
    }

    public void startAnimation() {
        if (animating) stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        animating = true;
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) animator.cancel();
        animating = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(); // always release animator
    }

    @Override
    public void onDraw(Canvas canvas) {
        int originalColor = getCurrentTextColor();
        Paint paint = getPaint();

        // The axis endpoints lie max(w, h) either side of the centre. Example: 200×50 at angle 0
        // gives (300, 25) to (-100, 25), so the colours spread evenly over 400 px and are clamped
        // beyond.
        float w = getWidth(), h = getHeight();
        double rad = Math.toRadians(angle);
        float hyp = Math.max(w, h);

        float x0 = (float)(w / 2 + hyp * Math.cos(rad));
        float y0 = (float)(h / 2 + hyp * Math.sin(rad));
        float x1 = (float)(w / 2 - hyp * Math.cos(rad));
        float y1 = (float)(h / 2 - hyp * Math.sin(rad));

        Shader shader = new LinearGradient(x0, y0, x1, y1, gradientColors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // The stroke is centred on each glyph outline. Once the fill pass covers the inner half,
        // about 5 px of gradient shows outside the glyphs.
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);

        paint.setShader(null);
        // The shader is cleared and the text colour re-applied so the second pass draws solid
        // glyphs in the current text colour.
        paint.setColor(originalColor);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }

    /** Sets the gradient from a color palette. */
    public void setGradientColorsFromPalette(Palette palette) {
        if (palette == null) return;
        gradientColors = extractPaletteColors(palette);
        hasCustomColors = true;
        invalidate();
    }

    public void setGradientColors(int[] colors) {
        // Fewer than two colours are rejected because LinearGradient needs at least two. The
        // caller's array is stored without copying.
        if (colors == null || colors.length < 2) return;
        gradientColors = colors;
        hasCustomColors = true;
        invalidate();
    }

    public void restoreDefaultColors() { applyDefaultColors(); }
    public void applyDefaultColors() {
        gradientColors = new int[]{
            Color.rgb(252,175,69), Color.rgb(247,119,55),
            Color.rgb(214,41,118), Color.rgb(150,47,191),
            Color.rgb(79,91,213),  Color.rgb(150,47,191),
            Color.rgb(214,41,118), Color.rgb(247,119,55), Color.rgb(252,175,69)
        };
        hasCustomColors = false;
        invalidate();
    }

    public final int[] extractPaletteColors(Palette palette) {
        // The list is copied so sorting leaves the palette's own list alone. With no swatches, the
        // dominant colour (white if none) and its lightened and darkened forms are used.
        List<Palette.Swatch> swatches = new ArrayList<>(palette.getSwatches());
        if (swatches.isEmpty()) {
            int primary = palette.getDominantColor(Color.WHITE);
            return buildGradientColors(primary, lighten(primary), darken(primary));
        }

        // The highest score comes first; a second or third colour missing from a short list is
        // made by lightening or darkening the first.
        swatches.sort(Comparator.comparingDouble(this::scoreSwatch).reversed());
        int a = swatches.get(0).getRgb();
        int b = swatches.size() > 1 ? swatches.get(1).getRgb() : lighten(a);
        int c = swatches.size() > 2 ? swatches.get(2).getRgb() : darken(a);
        return buildGradientColors(a, b, c);
    }

    public final double scoreSwatch(Palette.Swatch swatch) {
        float[] hsl = swatch.getHsl();
        // The score is population × (saturation + 0.55) × (|lightness − 0.5| + 0.75). Example: at
        // population 100 and saturation 0.45, lightness 0.5 scores 75 and lightness 0.9 scores
        // 115, so very light or dark swatches beat mid-tones.
        double saturationScore = hsl[1] + 0.55;
        double vibrantScore = swatch.getPopulation() * saturationScore;
        // weight by distance of the lightness from mid-grey
        double readableScore = Math.abs(hsl[2] - 0.5f);
        return vibrantScore * (readableScore + 0.75);
    }

    /**
     * Nine stops mirrored around darken(vintage), so both ends are the same colour and the clamped
     * edges match as the axis rotates.
     */
    public final int[] buildGradientColors(int base, int modern, int vintage) {
        return new int[]{
            lighten(modern),
            modern,
            base,
            vintage,
            darken(vintage),
            vintage,
            base,
            modern,
            lighten(modern)
        };
    }

    public final int lighten(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        // Saturation is raised to at least 0.35, and lightness rises by 0.18 up to 0.82, e.g. 0.70
        // becomes 0.82 rather than 0.88.
        hsl[1] = Math.max(0.35f, hsl[1]);
        hsl[2] = Math.min(0.82f, hsl[2] + 0.18f);
        return ColorUtils.HSLToColor(hsl);
    }

    public final int darken(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        // The same saturation floor applies; lightness drops by 0.20 but not below 0.22, e.g. 0.30
        // becomes 0.22 rather than 0.10.
        hsl[1] = Math.max(0.35f, hsl[1]);
        hsl[2] = Math.max(0.22f, hsl[2] - 0.20f);
        return ColorUtils.HSLToColor(hsl);
    }
}
