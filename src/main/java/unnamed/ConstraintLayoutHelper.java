/*
 * Pins a widget's edges to fixed solver positions along each axis where the widget matches its
 * parent and the parent does not wrap its content. For each such axis it creates variables for
 * both edge anchors, makes them equal to the margin-inset bounds, marks the axis resolved and
 * stores the bounds on the widget. The vertical pass may also pin the baseline.
 */
package unnamed;

public abstract class ConstraintLayoutHelper {

  public static boolean[] dirtyFlags = new boolean[3];

  public static void applyMatchParentConstraints(WidgetContainer container, EquationSystem system, Widget widget) {
    // Both resolutions start at -1 and keep that value for any axis that skips the branches below.
    // The value 2 is written only after that axis's anchors are pinned.
    widget.horizontalResolution = -1;
    widget.verticalResolution = -1;
    if (container.dimensionBehaviors[0] != Widget.SizeBehavior.WRAP_CONTENT && widget.dimensionBehaviors[0] == Widget.SizeBehavior.MATCH_PARENT) {
      // Example: container width 400, left margin 10 and right margin 20 give startBound 10 and
      // endBound 380.
      int startBound = widget.left.margin;
      int endBound = container.getWidth() - widget.right.margin;

      // Apply horizontal constraints
      Anchor startAnchor = widget.left;
      // Each anchor's variable must be created before addEquality reads it through
      // widget.left.variable and widget.right.variable.
      startAnchor.variable = system.createVariable(startAnchor);

      Anchor endAnchor = widget.right;
      endAnchor.variable = system.createVariable(endAnchor);

      // Pin both horizontal anchors to fixed positions
      system.addEquality(widget.left.variable, startBound);
      system.addEquality(widget.right.variable, endBound);

      widget.horizontalResolution = 2;
      widget.setHorizontalDimension(startBound, endBound);
    }

    if (container.dimensionBehaviors[1] != Widget.SizeBehavior.WRAP_CONTENT && widget.dimensionBehaviors[1] == Widget.SizeBehavior.MATCH_PARENT) {
      int topBound = widget.top.margin;
      int bottomBound = container.getHeight() - widget.bottom.margin;

      // Apply vertical top constraint
      Anchor topAnchor = widget.top;
      topAnchor.variable = system.createVariable(topAnchor);

      // Apply vertical bottom constraint
      Anchor bottomAnchor = widget.bottom;
      bottomAnchor.variable = system.createVariable(bottomAnchor);

      // Pin both vertical anchors to fixed positions
      system.addEquality(widget.top.variable, topBound);
      system.addEquality(widget.bottom.variable, bottomBound);

      // The baseline is pinned only when the baseline distance is positive or the visibility
      // equals 8. For example, top margin 5 and distance 12 pin the baseline at 17.
      if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
        // Apply vertical baseline constraint
        Anchor baselineAnchor = widget.baseline;
        baselineAnchor.variable = system.createVariable(baselineAnchor);
        system.addEquality(widget.baseline.variable, widget.baselineDistance + topBound);
      }

      widget.verticalResolution = 2;
      widget.setVerticalDimension(topBound, bottomBound);
    }
  }

  /**
   * True only when every bit of flag is set in bitfield. Bitfield 6 with flag 2 gives true, with
   * flag 3 gives false, and flag 0 always gives true.
   */
  public static final boolean hasFlag(int bitfield, int flag) {
    return (bitfield & flag) == flag;
  }

}
