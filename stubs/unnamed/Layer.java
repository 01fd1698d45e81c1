// Stand-in for Lottie's BaseLayer, not in the first commit; only the members the copied code calls.
package unnamed;

public class Layer {}
