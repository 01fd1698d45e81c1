/*
 * Rounds the corners of Lottie shape paths, using a corner radius animated from a RoundedCorners
 * model. The constructor creates the radius animation, registers it with the layer and listens to
 * it, so each radius update invalidates the drawable. roundPathCorners reads the current radius
 * and asks getReusablePath for an output path sized to the vertices it will write. It then copies
 * plain vertices and replaces each qualifying corner with two vertices joined by cubic control
 * points. The same cached ShapeData object is returned and rewritten on later calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class PathModifier implements PathAnimationListener, BaseKeyframeAnimation.AnimationListener {
    /**
     * An output buffer reused across calls; getReusablePath replaces it only when the needed
     * vertex count changes.
     */
    public ShapeData cachedPath;
    public final LottieDrawable drawable;
    public final String layerName;
    /**
     * Yields Float values read in roundPathCorners; its updates reach onValueChanged.
     */
    public final BaseKeyframeAnimation cornerRadiusAnimation;

    /**
     * Result has the sign of y, so floorMod(-1, 4) = 3. This lets index -1 wrap to the last
     * vertex.
     */
    public static int floorMod(int x, int y) {
        return x - (floorDiv(x, y) * y);
    }

    /**
     * Rounds toward negative infinity. Java division truncates toward zero, so when the signs
     * differ and there is a remainder, it steps down by one. For example, -1 / 4 truncates to 0;
     * since -1 ^ 4 is negative and 4 * 0 != -1, the result is -1.
     */
    public static int floorDiv(int x, int y) {
        int quotient = x / y;
        return ((x ^ y) >= 0 || y * quotient == x) ? quotient : quotient - 1;
    }

    @Override
    public void onPathsChanged(List list, List list2) {
    }

    public BaseKeyframeAnimation getCornerRadiusAnimation() {
        return this.cornerRadiusAnimation;
    }

    /**
     * Registers the radius animation with the layer and subscribes this object to it, so every
     * radius change calls onValueChanged.
     */
    public PathModifier(LottieDrawable lottieDrawable, BaseLayer layer, RoundedCorners roundedCornersContent) {
        this.drawable = lottieDrawable;
        this.layerName = roundedCornersContent.getName();
        BaseKeyframeAnimation createAnimation = roundedCornersContent.getCornerRadius().createAnimation();
        this.cornerRadiusAnimation = createAnimation;
        layer.addAnimation(createAnimation);
        createAnimation.addUpdateListener(this);
    }

    @Override
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        // Other listeners subscribe directly to the radius animation rather than to this object.
        this.cornerRadiusAnimation.addUpdateListener(listener);
    }

    @Override
    public void onValueChanged() {
        // Requests a redraw so the next draw runs roundPathCorners with the new radius.
        this.drawable.invalidateSelf();
    }

    // Replaces sharp corners of the path with cubic arcs sized by the animated radius.
    @Override
    public ShapeData roundPathCorners(ShapeData shapePath) {
        ShapeData path;
        List<CubicCurveData> vertices = shapePath.getCurves();
        // Paths with two or fewer vertices are returned unchanged, and so is any path when the
        // radius is exactly zero; in those cases the input object comes back, not the cached
        // buffer.
        if (vertices.size() > 2) {
            float radius = ((Float) this.cornerRadiusAnimation.getValue()).floatValue();
            if (radius == 0.0f) {
                return shapePath;
            }
            // getReusablePath must run before the loop, because it sizes outputVertices to exactly
            // the slots the loop writes. The initial point is copied now and moved later only if
            // vertex 0 is rounded.
            ShapeData reusablePath = getReusablePath(shapePath);
            reusablePath.setInitialPoint(shapePath.getInitialPoint().x, shapePath.getInitialPoint().y);
            List<CubicCurveData> outputVertices = reusablePath.getCurves();
            // j is the next output slot; it advances by one or two for each input vertex, while i
            // advances by one.
            int j = 0;
            boolean isClosed = shapePath.isClosed();
            int i = 0;
            while (i < vertices.size()) {
                CubicCurveData vertex = vertices.get(i);
                // floorMod wraps the neighbour indices: for i = 0 the previous vertex is the last
                // one, and for i = 1 the vertex before previous is the last one.
                CubicCurveData previousVertex = vertices.get(floorMod(i - 1, vertices.size()));
                CubicCurveData vertexBeforePrevious = vertices.get(floorMod(i - 2, vertices.size()));
                // For the first vertex of an open path there is no previous curve, so the initial
                // point stands in as both the previous vertex and its incoming control point.
                PointF previousVertexOut = (i != 0 || isClosed) ? previousVertex.getVertex() : shapePath.getInitialPoint();
                PointF previousVertexIn = (i != 0 || isClosed) ? previousVertex.getControlPoint2() : previousVertexOut;
                PointF vertexPoint = vertex.getControlPoint1();
                PointF vertexBeforePreviousOut = vertexBeforePrevious.getVertex();
                PointF vertexOut = vertex.getVertex();
                boolean isShapeEndpoint = !shapePath.isClosed() && (i == 0 || i == vertices.size() - 1);
                // A corner is rounded only when the previous vertex's in, its out and this
                // vertex's point all coincide; the endpoints of an open path are never rounded. A
                // copied vertex takes one output slot and a rounded one takes two. This rule must
                // match getReusablePath, or outputVertices.get(j + 1) runs past the end.
                if (!previousVertexIn.equals(previousVertexOut) || !vertexPoint.equals(previousVertexOut) || isShapeEndpoint) {
                    // Copy branch: the slot before j gets the previous input vertex and its second
                    // control point, and slot j gets this vertex's first control point. When j is
                    // 0, slot j-1 wraps to the last slot, so the last slot receives the last input
                    // vertex.
                    CubicCurveData newPathVertex = outputVertices.get(floorMod(j - 1, outputVertices.size()));
                    CubicCurveData newVertex = outputVertices.get(j);
                    newPathVertex.setControlPoint2(previousVertex.getControlPoint2().x, previousVertex.getControlPoint2().y);
                    newPathVertex.setVertex(previousVertex.getVertex().x, previousVertex.getVertex().y);
                    newVertex.setControlPoint1(vertex.getControlPoint1().x, vertex.getControlPoint1().y);
                    j++;
                } else {
                    // Rounding branch: the corner sits at previousVertexOut. directionBefore runs
                    // from the vertex before it to the corner, and directionAfter runs from the
                    // corner to this vertex; their lengths turn the radius into fractions of each
                    // edge.
                    float directionBefore_x = previousVertexOut.x - vertexBeforePreviousOut.x;
                    float directionBefore_y = previousVertexOut.y - vertexBeforePreviousOut.y;
                    float directionAfter_x = vertexOut.x - previousVertexOut.x;
                    float directionAfter_y = vertexOut.y - previousVertexOut.y;
                    float lengthBefore = (float) Math.hypot((double) directionBefore_x, (double) directionBefore_y);
                    float lengthAfter = (float) Math.hypot((double) directionAfter_x, (double) directionAfter_y);
                    // Each fraction is capped at 0.5, so corners rounded at both ends of an edge
                    // never pass its midpoint. For example, a radius of 5 on an edge of length 20
                    // gives 0.25, and a radius of 30 gives 0.5. With a positive radius, a
                    // zero-length edge makes the division infinite, and the cap turns it into 0.5.
                    float safeTBefore = Math.min(radius / lengthBefore, 0.5f);
                    float safeTAfter = Math.min(radius / lengthAfter, 0.5f);
                    float groupStartX = previousVertexOut.x;
                    // groupEnd lies safeTBefore of the way from the corner back toward the vertex
                    // before it, and pathCorner lies safeTAfter of the way toward this vertex;
                    // groupStart is the corner itself. For example, with the corner at x 10, the
                    // earlier vertex at x 0 and a fraction of 0.25, groupEndX = (0 - 10) * 0.25 +
                    // 10 = 7.5.
                    float groupEndX = (vertexBeforePreviousOut.x - groupStartX) * safeTBefore + groupStartX;
                    float groupStartY = previousVertexOut.y;
                    float groupEndY = (vertexBeforePreviousOut.y - groupStartY) * safeTBefore + groupStartY;
                    float pathCornerX = (vertexOut.x - groupStartX) * safeTAfter + groupStartX;
                    float pathCornerY = (vertexOut.y - groupStartY) * safeTAfter + groupStartY;
                    // Each control point is pulled 0.5519 of the way from an arc end toward the
                    // corner. Continuing the example, 7.5 - (7.5 - 10) * 0.5519 = 8.87975.
                    float groupEndOutX = groupEndX - (groupEndX - groupStartX) * 0.5519f;
                    float groupEndOutY = groupEndY - (groupEndY - groupStartY) * 0.5519f;
                    float pathCornerInX = pathCornerX - (pathCornerX - groupStartX) * 0.5519f;
                    float pathCornerInY = pathCornerY - (pathCornerY - groupStartY) * 0.5519f;
                    // Slot j-1 ends at groupEnd with a straight incoming segment, slot j is the
                    // arc from groupEnd to pathCorner, and slot j+1 begins its outgoing curve at
                    // pathCorner.
                    CubicCurveData newPathVertex2 = outputVertices.get(floorMod(j - 1, outputVertices.size()));
                    CubicCurveData newPathVertex3 = outputVertices.get(j);
                    newPathVertex2.setControlPoint2(groupEndX, groupEndY);
                    newPathVertex2.setVertex(groupEndX, groupEndY);
                    // When the rounded corner is handled at i = 0, the output path has to begin at
                    // the arc's start point instead of the copied initial point.
                    if (i == 0) {
                        reusablePath.setInitialPoint(groupEndX, groupEndY);
                    }
                    newPathVertex3.setControlPoint1(groupEndOutX, groupEndOutY);
                    CubicCurveData newPathVertex4 = outputVertices.get(j + 1);
                    newPathVertex3.setControlPoint2(pathCornerInX, pathCornerInY);
                    newPathVertex3.setVertex(pathCornerX, pathCornerY);
                    newPathVertex4.setControlPoint1(pathCornerX, pathCornerY);
                    j += 2;
                }
                i = i + 1;
            }
            path = reusablePath;
        } else {
            path = shapePath;
        }
        return path;
    }

    /**
     * Counts the slots roundPathCorners will write, using the same corner test: one per copied
     * vertex and two per rounded corner. For example, a closed square whose four corners all
     * qualify needs eight slots. The cached path is reallocated only when that count changes, and
     * on every call it takes the input's closed flag.
     */
    public final ShapeData getReusablePath(ShapeData path) {
        ShapeData result = this.cachedPath;
        List<CubicCurveData> vertices = path.getCurves();
        boolean isClosed = path.isClosed();
        int vertexCount = 0;
        // The scan order does not matter here, because only the total is kept.
        for (int i = vertices.size() - 1; i >= 0; i--) {
            CubicCurveData vertex = vertices.get(i);
            CubicCurveData previousVertex = vertices.get(floorMod(i - 1, vertices.size()));
            PointF previousVertexOut = (i != 0 || isClosed) ? previousVertex.getVertex() : path.getInitialPoint();
            PointF previousVertexIn = (i != 0 || isClosed) ? previousVertex.getControlPoint2() : previousVertexOut;
            PointF vertexPoint = vertex.getControlPoint1();
            boolean isShapeEndpoint = !path.isClosed() && (i == 0 || i == vertices.size() - 1);
            if (!previousVertexIn.equals(previousVertexOut) || !vertexPoint.equals(previousVertexOut) || isShapeEndpoint) {
                vertexCount++;
            } else {
                vertexCount += 2;
            }
        }
        // Only the size is compared, so existing CubicCurveData objects keep the values from the
        // last call until roundPathCorners overwrites them.
        if (result == null || result.getCurves().size() != vertexCount) {
            List<CubicCurveData> newVertices = new ArrayList<>(vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                newVertices.add(new CubicCurveData());
            }
            this.cachedPath = new ShapeData(new PointF(0.0f, 0.0f), false, newVertices);
        }
        this.cachedPath.setClosed(isClosed);
        return this.cachedPath;
    }
}
