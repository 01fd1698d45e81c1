/*
 * Draws the assigned image as a circle inside an animated sweep-gradient ring. onSizeChanged
 * computes the shared centre, ring radius and clip circle. applyGradientShader turns the current
 * colours and rotationAngle into the stroke paint's shader, and onDraw paints the ring first and
 * the clipped image over it. startAnimation drives rotationAngle from 0 to 360 and rebuilds the
 * shader each frame, while setGradientBorder, resetGradientColors and setBorderWidth change the
 * ring live.
 */
package com.seldetia.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.palette.graphics.Palette;
import unnamed.StyleableIds;

/**
 * Circular ImageView with an animated sweep-gradient border.
 * Features:
 *  - 9-stop sweep gradient by default
 *  - 4-second rotation animation
 *  - Programmatic gradient updates via setGradientBorder()
 */
public class CircularGradientImageView extends AppCompatImageView {

    /**
     * Both paints and the clip path are created in initAttributes, which every constructor calls,
     * so later methods can use them without null checks.
     */
    public Paint strokePaint;
    public Paint bitmapPaint;
    public Path  clipPath;

    public float borderWidth = 4f;

    // Default palette
    public int[] gradientColors = {
        Color.parseColor("#FD1D1D"),
        Color.parseColor("#E1306C"),
        Color.parseColor("#C13584"),
        Color.parseColor("#833AB4"),
        Color.parseColor("#5851DB"),
        Color.parseColor("#405DE6"),
        Color.parseColor("#833AB4"),
        Color.parseColor("#C13584"),
        Color.parseColor("#FD1D1D"),
    };

    public float rotationAngle = 0f;
    public ValueAnimator animator;
    public boolean animating   = false;
    /**
     * Set only by onSizeChanged; they stay 0 until the first layout, which makes onDraw skip the
     * ring and applyGradientShader skip building a shader.
     */
    public float centerX, centerY, radius;

    public CircularGradientImageView(Context ctx) {
        super(ctx);
        initAttributes(ctx, null);
    }

    public CircularGradientImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initAttributes(ctx, attrs);
    }

    public CircularGradientImageView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initAttributes(ctx, attrs);
    }

    /**
     * Builds ring colours from a Palette without applying them; pass the result to
     * setGradientBorder. A null palette yields a fixed five-colour list.
     */
    public static int[] gradientColorsFromPalette(Palette palette) {
        if (palette == null) {
            return new int[]{
                Color.parseColor("#FD1D1D"),
                Color.parseColor("#E1306C"),
                Color.parseColor("#C13584"),
                Color.parseColor("#833AB4"),
                Color.parseColor("#FD1D1D")
            };
        }
        // Every other swatch lookup defaults to the dominant colour, so a palette missing a swatch
        // repeats that colour instead of adding an unrelated one.
        int base = palette.getDominantColor(0xFF888888);
        int accent = palette.getVibrantColor(base);
        int alternate = palette.getLightVibrantColor(base);
        int muted = palette.getMutedColor(base);
        int dark = palette.getDarkMutedColor(base);
        // The list starts and ends with the same accent, so the sweep meets itself without a
        // visible seam at 0°/360°.
        return new int[]{accent, muted, base, alternate, dark, accent};
    }

    public final void initAttributes(Context ctx, AttributeSet attrs) {
        if (attrs != null) {
            // Only the border width is read, and it must be read before the stroke paint below
            // copies borderWidth.
            TypedArray a = ctx.obtainStyledAttributes(attrs, StyleableIds.circularGradientImageView);
            borderWidth = a.getDimension(StyleableIds.circularGradientImageViewBorderWidth, borderWidth);
            a.recycle();
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        clipPath = new Path();
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Resets to the default gradient. */
    public void resetGradientColors() {
        gradientColors = new int[]{
            Color.parseColor("#FD1D1D"),
            Color.parseColor("#E1306C"),
            Color.parseColor("#C13584"),
            Color.parseColor("#833AB4"),
            Color.parseColor("#5851DB"),
            Color.parseColor("#405DE6"),
            Color.parseColor("#833AB4"),
            Color.parseColor("#C13584"),
            Color.parseColor("#FD1D1D")
        };
        applyGradientShader();
        invalidate();
    }

    // ── Animation ────────────────────────────────────────────────────────────

    public void startAnimation() {
        if (animating) stopAnimation();
        // One full turn every 4000 ms with a linear interpolator, i.e. 90° per second, repeated
        // forever; a second call cancels the running animator first.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(4000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(anim -> {
            rotationAngle = (float) anim.getAnimatedValue();
            applyGradientShader();
            invalidate();
        });
        animator.start();
        animating = true;
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) animator.cancel();
        animating = false;
    }

    public final void applyGradientShader() {
        // Until the first layout the centre is 0, so no shader is built here; onSizeChanged builds
        // it once the size is known.
        if (centerX <= 0 || centerY <= 0) return;
        // A null positions array spreads the colours evenly around the circle; the matrix then
        // turns the whole sweep by rotationAngle about the centre.
        SweepGradient sg = new SweepGradient(centerX, centerY, gradientColors, null);
        Matrix m = new Matrix();
        m.postRotate(rotationAngle, centerX, centerY);
        sg.setLocalMatrix(m);
        strokePaint.setShader(sg);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(); // always release animator
    }

    // ── Drawing ──────────────────────────────────────────────────────────────

    @Override
    public void onDraw(Canvas canvas) {
        // No size yet, or a border at least as wide as the view: the image is drawn unclipped and
        // no ring is drawn.
        if (radius <= 0) { super.onDraw(canvas); return; }

        // 1 — Gradient ring
        if (gradientColors != null && gradientColors.length >= 2)
            canvas.drawCircle(centerX, centerY, radius, strokePaint);

        // 2 — Clipped bitmap
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);
        // Forces a square from the smaller measured side, e.g. 300×200 becomes 200×200.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        centerX = w / 2f;
        centerY = h / 2f;
        // The stroke is centred on radius, so its outer edge lands on the view edge. Example:
        // 100×100 with border 4 gives centre 50, radius 48 and a ring spanning 46 to 50.
        radius  = Math.min(centerX, centerY) - borderWidth / 2f;

        clipPath.reset();
        // The clip circle sits 2 px inside the ring's inner edge; in the example above it has
        // radius 44, leaving a 2 px gap between the image and the ring.
        clipPath.addCircle(centerX, centerY,
                Math.min(centerX, centerY) - borderWidth - 2f,
                Path.Direction.CW);

        applyGradientShader();
    }

    // ── Public API ───────────────────────────────────────────────────────────

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        strokePaint.setStrokeWidth(width);
        if (getWidth() > 0 && getHeight() > 0) {
            // The size logic is rerun directly, so the radius, clip circle and shader pick up the
            // new width even when the view's size does not change.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        requestLayout();
        invalidate();
    }

    /** Live-update the gradient ring colours. Minimum 2 colours. */
    public void setGradientBorder(int[] colors) {
        if (colors == null || colors.length < 2) return;
        // The caller's array itself is stored and read on every later shader rebuild; invalid
        // input is ignored and the current colours are kept.
        this.gradientColors = colors;
        applyGradientShader();
        invalidate();
    }
}
