// Stand-in for Compose UI's MeasureResult as the copied measure scope returns it (a marker here).
package unnamed;

public interface LayoutResult {}
