// Stand-in for Compose UI's IntrinsicMeasureScope as the copied measure scope extends it (a marker here).
package unnamed;

public interface ViewSource {}
