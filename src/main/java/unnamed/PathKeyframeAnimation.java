/*
 * Computes a point along a keyframe's path for path-based position animation. getValue first lets
 * a value callback override the result, falls back to the keyframe's start value when there is no
 * path, and otherwise samples the path with a PathMeasure that is reset only when the keyframe
 * changes. The point is written into one shared PointF, so each call overwrites the value that the
 * previous call returned.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation {
    /**
     * Scratch buffer filled by PathMeasure.getPosTan and reused by every getValue call.
     */
    public final float[] pathPos;
    public final PathMeasure pathMeasure;
    public PathKeyframe lastPath;
    public final PointF position;
    public final float[] pathTan;

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
        this.position = new PointF();
        this.pathPos = new float[2];
        this.pathTan = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public PointF getValue(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();
        ValueCallback valueCallback = this.valueCallback;
        // The callback runs only for keyframes with an end frame; a null result falls through to
        // path sampling.
        if (valueCallback != null && keyframe.endFrame != null) {
            PointF pointF2 = (PointF) valueCallback.compute(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, getStartProgress(), keyframeProgress, getEndProgress());
            if (pointF2 != null) {
                return pointF2;
            }
        }
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        // Compared by reference, so re-measuring is skipped while the same keyframe stays active.
        if (lastPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastPath = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // Example: a path of length 200 at progress 0.25 gives distance 50.
        float f = keyframeProgress * length;
        pathMeasure.getPosTan(f, pathPos, pathTan);
        PointF pointF = position;
        float[] fArr = pathPos;
        pointF.set(fArr[0], fArr[1]);
        // Outside the path, extrapolate along the tangent.
        if (f < 0.0f) {
            PointF pointF2 = position;
            float[] fArr2 = pathTan;
            // PathMeasure pins a negative distance to 0 before sampling, so the point is pushed
            // back along the start tangent; progress -0.1 on length 200 shifts it by -20 times the
            // tangent.
            pointF2.offset(fArr2[0] * f, f * fArr2[1]);
        } else if (f > length) {
            PointF pointF3 = position;
            float[] fArr3 = pathTan;
            // Example: progress 1.1 on length 200 gives 220, so the end point moves by 20 times
            // the end tangent.
            float f2 = f - length;
            pointF3.offset(fArr3[0] * f2, f2 * fArr3[1]);
        }
        return position;
    }
}
