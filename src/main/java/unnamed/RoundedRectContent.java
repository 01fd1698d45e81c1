/*
 * Builds the outline of an animated rounded rectangle. Changes to its position, size or
 * corner-radius animation reach onValueChanged, which clears the cache flag and invalidates the
 * drawable; getPath rebuilds only while that flag is clear. setContents supplies the simultaneous
 * trim paths applied to each outline and a fallback radius animation for when the own radius is
 * zero.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RoundedRectContent implements BaseAnimation.ValueAnimationListener, CompositeCallback, PathProvider {
    public final String name;
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public final BaseAnimation sizeAnim;
    public final BaseAnimation positionAnim;
    public final BaseAnimation cornerRadiusAnim;
    /**
     * Radius animation from the last PathModifier seen in contentsBefore; read only when this
     * shape's own radius is zero.
     */
    public BaseAnimation fallbackCornerRadiusAnim = null;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * True means the cached path is current and getPath returns it as is; false makes the next
     * getPath rebuild it.
     */
    public boolean pathInvalid;
    public final CompoundTrimPath pathMerger = new CompoundTrimPath();

    public RoundedRectContent(AnimatedDrawable lottieDrawable, CompositionContext baseLayer, RoundedRectSpec roundedRectangle) {
        this.name = roundedRectangle.getName();
        this.hidden = roundedRectangle.isHidden();
        this.drawable = lottieDrawable;
        this.positionAnim = roundedRectangle.getPosition().createAnimation();
        this.sizeAnim = roundedRectangle.getSize().createAnimation();
        this.cornerRadiusAnim = roundedRectangle.getCornerRadius().createAnimation();
        baseLayer.addAnimation(this.positionAnim);
        baseLayer.addAnimation(this.sizeAnim);
        baseLayer.addAnimation(this.cornerRadiusAnim);
        this.positionAnim.addUpdateListener(this);
        this.sizeAnim.addUpdateListener(this);
        this.cornerRadiusAnim.addUpdateListener(this);
    }

    private void invalidate() {
        // Clearing the flag before invalidateSelf means the redraw that follows sees a freshly
        // built path.
        this.pathInvalid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentNode content = (ContentNode) contentsBefore.get(i);
            TrimPathContent trimPath;
            // Only SIMULTANEOUSLY trims are merged, and this shape listens to each so a trim
            // change also forces a rebuild.
            if (content instanceof TrimPathContent && (trimPath = (TrimPathContent) content).getMode() == TrimSpec.Mode.SIMULTANEOUSLY) {
                this.pathMerger.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                this.fallbackCornerRadiusAnim = ((PathModifier) content).getCornerRadiusAnimation();
            }
        }
    }

    @Override
    public void resolveKeyPath(ContentKeyPath keyPath, int depth, List accumulator, ContentKeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(Object property, ValueCallback callback) {
        // Any property other than size, position or corner radius is ignored.
        if (property == PropertyKeys.RECTANGLE_SIZE) {
            this.sizeAnim.setValueCallback(callback);
        } else if (property == PropertyKeys.POSITION) {
            this.positionAnim.setValueCallback(callback);
        } else if (property == PropertyKeys.CORNER_RADIUS) {
            this.cornerRadiusAnim.setValueCallback(callback);
        }
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        BaseAnimation fallbackAnim;
        if (this.pathInvalid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches and returns an empty path.
        if (this.hidden) {
            this.pathInvalid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnim.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        BaseAnimation radiusAnim = this.cornerRadiusAnim;
        float radius = radiusAnim == null ? 0.0f : ((FloatAnimation) radiusAnim).getFloatValue();
        // The fallback applies only when the own radius is exactly 0, and is clamped to half the
        // shorter side before use.
        if (radius == 0.0f && (fallbackAnim = this.fallbackCornerRadiusAnim) != null) {
            radius = Math.min(((Float) fallbackAnim.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
        }
        float maxRadius = Math.min(halfWidth, halfHeight);
        // Example: size 100x40 gives halves 50 and 20; a radius of 30 becomes 20, so the short
        // sides turn into full semicircles.
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = (PointF) this.positionAnim.getValue();
        // The outline starts on the right edge just below the top-right corner and first runs down
        // that edge.
        this.path.moveTo(position.x + halfWidth, (position.y - halfHeight) + radius);
        this.path.lineTo(position.x + halfWidth, (position.y + halfHeight) - radius);
        // With radius 0 every arc is skipped and the lines meet at sharp corners.
        if (radius > 0.0f) {
            RectF bottomRightRect = this.rect;
            float right = position.x + halfWidth;
            float diameter = radius * 2.0f;
            float bottom = position.y + halfHeight;
            // Each corner arc is drawn inside a 2*radius square pushed into that corner; the one
            // shared rect is reset before every arc.
            bottomRightRect.set(right - diameter, bottom - diameter, right, bottom);
            // Android's arcTo measures angles clockwise from 3 o'clock, so 0 to 90 traces the
            // bottom-right quarter.
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((position.x - halfWidth) + radius, position.y + halfHeight);
        if (radius > 0.0f) {
            RectF bottomLeftRect = this.rect;
            float x = position.x;
            float diameter = radius * 2.0f;
            float bottom = position.y + halfHeight;
            bottomLeftRect.set(x - halfWidth, bottom - diameter, (x - halfWidth) + diameter, bottom);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(position.x - halfWidth, (position.y - halfHeight) + radius);
        if (radius > 0.0f) {
            RectF topLeftRect = this.rect;
            float x = position.x;
            float y = position.y;
            float diameter = radius * 2.0f;
            topLeftRect.set(x - halfWidth, y - halfHeight, (x - halfWidth) + diameter, (y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((position.x + halfWidth) - radius, position.y - halfHeight);
        if (radius > 0.0f) {
            RectF topRightRect = this.rect;
            float x = position.x;
            float y = position.y;
            float diameter = radius * 2.0f;
            topRightRect.set((x + halfWidth) - diameter, y - halfHeight, x + halfWidth, (y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        // close joins the end of the top-right arc back to the starting point on the right edge.
        this.path.close();
        // Trims act on the finished closed outline, after all edges and arcs exist.
        this.pathMerger.apply(this.path);
        this.pathInvalid = true;
        return this.path;
    }
}
