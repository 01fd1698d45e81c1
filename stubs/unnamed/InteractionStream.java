// Stand-in for Compose foundation's InteractionSource (foundation is not on the class path): a marker here.
package unnamed;

public interface InteractionStream {}
