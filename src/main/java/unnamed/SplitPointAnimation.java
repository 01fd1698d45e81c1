/*
 * Animates a point by running a separate float animation for each axis. setProgress moves both
 * child animations, caches their values in currentXY and notifies listeners. getValue then builds
 * resultPoint from that cache, but an axis takes a value callback's result instead when one is set
 * and its animation has a current keyframe. resultPoint is one reused instance, and each setter
 * links its callback back to this animation through setAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimation extends BaseAnimation {
  public final BaseAnimation xAnimation;
  public final BaseAnimation yAnimation;
  public ValueCallback xValueCallback;
  public ValueCallback yValueCallback;

  public final PointF currentXY = new PointF();
  public final PointF resultPoint = new PointF();

  public SplitPointAnimation(BaseAnimation animationX, BaseAnimation animationY) {
    // Has no keyframes of its own; all values come from the two child animations.
    super(Collections.emptyList());
    this.xAnimation = animationX;
    this.yAnimation = animationY;
    // Fills currentXY from the children's current values as soon as construction finishes.
    setProgress(getProgress());
  }

  @Override
  public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);

    // Unboxes both child values, so each must return a non-null Float.
    currentXY.set((Float) xAnimation.getValue(), (Float) yAnimation.getValue());

    for (int i = 0; i < listeners.size(); i++) {
      ((BaseAnimation.AnimationListener) listeners.get(i)).onValueChanged();
    }
  }

  @Override
  public PointF getValue() {
    return getValueInternal(null, 0);
  }

  @Override
  public PointF getValueInternal(Keyframe keyframe, float keyframeProgress) {
    Float xValue = null;
    if (this.xValueCallback != null) {
      Keyframe keyframeX = xAnimation.getCurrentKeyframe();
      if (keyframeX != null) {
        Float endX = keyframeX.endFrame;
        xValue =
            (Float) xValueCallback.getValueInternal(
                keyframeX.startFrame,
                endX == null ? keyframeX.startFrame : endX,
                (Float) keyframeX.startValue,
                (Float) keyframeX.endValue,
                xAnimation.getLinearCurrentKeyframeProgress(),
                xAnimation.getInterpolatedCurrentKeyframeProgress(),
                xAnimation.getProgress());
      }
    }
    Float yValue = null;
    if (this.yValueCallback != null) {
      Keyframe keyframeY = yAnimation.getCurrentKeyframe();
      if (keyframeY != null) {
        Float endY = keyframeY.endFrame;
        yValue =
            (Float) yValueCallback.getValueInternal(
                keyframeY.startFrame,
                endY == null ? keyframeY.startFrame : endY,
                (Float) keyframeY.startValue,
                (Float) keyframeY.endValue,
                yAnimation.getLinearCurrentKeyframeProgress(),
                yAnimation.getInterpolatedCurrentKeyframeProgress(),
                yAnimation.getProgress());
      }
    }

    // Each axis falls back to its cached value on its own. For example, an x callback returning 5,
    // no y callback and currentXY (1, 2) give (5, 2).
    if (xValue == null) {
      resultPoint.set(currentXY.x, 0);
    } else {
      resultPoint.set(xValue, 0);
    }
    if (yValue == null) {
      resultPoint.set(resultPoint.x, currentXY.y);
    } else {
      resultPoint.set(resultPoint.x, yValue);
    }
    // Returns the same instance on every call, so a caller holding it sees it change on the next
    // call.
    return resultPoint;
  }

  public void setXValueCallback(ValueCallback xValueCallback) {
    // Detaches the old callback before attaching the new one; passing null only detaches.
    if (this.xValueCallback != null) {
      this.xValueCallback.setAnimation(null);
    }
    this.xValueCallback = xValueCallback;
    if (xValueCallback != null) {
      xValueCallback.setAnimation(this);
    }
  }

  public void setYValueCallback(ValueCallback yValueCallback) {
    if (this.yValueCallback != null) {
      this.yValueCallback.setAnimation(null);
    }
    this.yValueCallback = yValueCallback;
    if (yValueCallback != null) {
      yValueCallback.setAnimation(this);
    }
  }

}
