/*
 * An EdgeEffect that callers can also feed scroll deltas; it releases once their running sum
 * passes 1 dp, and any pull, absorb or release resets the sum.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class LimitedEdgeEffect extends EdgeEffect {
  public final float maxDistance;

  public float accumulatedDelta;

  public LimitedEdgeEffect(Context context) {
    super(context);
    // If toPx returns 2.0 here, deltas of 1.5 and then 1.0 sum to 2.5, which exceeds 2.0 and
    // triggers onRelease.
    maxDistance = ContextDensity.of(context).toPx(DpValues.fromFloat(1.0F));
  }

  // Releases the effect once the accumulated delta exceeds the limit.
  public final void accumulateDelta(float delta) {
    accumulatedDelta += delta;
    if (Math.abs(accumulatedDelta) > maxDistance) {
      onRelease();
    }
  }

  @Override
  public void onAbsorb(int velocity) {
    accumulatedDelta = 0.0f;
    super.onAbsorb(velocity);
  }

  @Override
  public void onPull(float deltaDistance) {
    accumulatedDelta = 0.0f;
    super.onPull(deltaDistance);
  }

  @Override
  public void onPull(float deltaDistance, float displacement) {
    accumulatedDelta = 0.0f;
    super.onPull(deltaDistance, displacement);
  }

  @Override
  public void onRelease() {
    // Because this resets the sum, the release that accumulateDelta triggers also leaves
    // accumulatedDelta at zero.
    accumulatedDelta = 0.0f;
    super.onRelease();
  }
}
