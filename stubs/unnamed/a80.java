// Stand-in for an obfuscated Lottie AnimatableShapeValue, not in the first commit; only the members the copied code calls.
package unnamed;

public class a80 {}
