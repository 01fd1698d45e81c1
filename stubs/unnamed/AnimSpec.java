// Stand-in for Compose animation-core's AnimationSpec (compose animation is not on the class path): a marker here.
package unnamed;

public interface AnimSpec {}
