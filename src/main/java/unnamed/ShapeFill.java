/*
 * Immutable description of a shape fill: its mode, path fill type, colour, opacity, gradient start
 * and end points and stops, name and hidden flag. toContent turns it into a drawable content node
 * by handing the whole object to ShapeFillContent, which reads the values it needs. Note that the
 * constructor takes name first, unlike the field order.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ShapeContent {

    public final ShapeFillMode mode;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final OpacityValue opacity;

    public final PointValue2 startPoint;
    public final PointValue2 endPoint;
    /**
     * Unlike the other values, these two stops have no getter and are read through the public
     * fields.
     */
    public final StopsValue startStops;
    public final StopsValue endStops;

    public final String name;
    public final boolean hidden;
    public ShapeFill(String name, ShapeFillMode mode, Path.FillType fillType, ColorValue color, OpacityValue opacity, PointValue2
            startPoint, PointValue2 endPoint, StopsValue startStops, StopsValue endStops, boolean hidden) {
        this.mode = mode;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.startStops = startStops;
        this.endStops = endStops;
        this.hidden = hidden;
    }

    public PointValue2 getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public ColorValue getColor() {
        return color;
    }

    public ShapeFillMode getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public OpacityValue getOpacity() {
        return opacity;
    }

    public PointValue2 getStartPoint() {
        return startPoint;
    }

    /**
     * A new ShapeFillContent is created on every call; nothing is cached on this description.
     */
    @Override
    public ContentNode toContent(AnimatedDrawable drawable, Layer layer,
                                 CompositionContext compositionContext) {
        return new ShapeFillContent(drawable, layer, compositionContext, this);
    }

    public boolean isHidden() {
        return hidden;
    }
}
