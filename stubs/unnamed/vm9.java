// Stand-in for an obfuscated font scale converter interface; only the members the copied code calls.
package unnamed;

public interface vm9 {
    float a(float f);
    float b(float f);
}
