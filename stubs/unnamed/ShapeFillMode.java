// Stand-in for Lottie's GradientType; only the members the copied code calls.
package unnamed;

public enum ShapeFillMode { LINEAR, RADIAL }
