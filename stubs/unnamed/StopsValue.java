// Stand-in for Lottie's AnimatableFloatValue, not in the first commit; only the members the copied code calls.
package unnamed;

public class StopsValue {}
