// Stand-in for navigation's NavDeepLink (not served): a URI pattern a destination answers to.
// The copied code only passes deep links through, so nothing of it is called.
package unnamed;

public class DeepLink {
}
