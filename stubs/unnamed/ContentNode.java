// Stand-in for Lottie's Content, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ContentNode {}
