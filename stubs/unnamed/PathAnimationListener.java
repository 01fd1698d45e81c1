// Stand-in for Lottie's ShapeModifierContent as the copied rounded-corners content implements it
// (com.airbnb.lottie.animation.content.ShapeModifierContent; the served one also asks for Content.getName, which the
// copy does not have): contents changed, update listeners and modifying a shape.
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public interface PathAnimationListener {
    void onPathsChanged(List contentsBefore, List contentsAfter);

    void addListener(BaseKeyframeAnimation.AnimationListener listener);

    ShapeData roundPathCorners(ShapeData shapeData);
}
