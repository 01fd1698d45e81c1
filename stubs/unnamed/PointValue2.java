// Stand-in for Lottie's AnimatablePointValue, not in the first commit; only the members the copied code calls.
package unnamed;

public class PointValue2 {}
