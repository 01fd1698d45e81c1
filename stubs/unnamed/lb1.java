// Stand-in for an obfuscated library back-press handler base (androidx.activity-like); only the members the copied code calls.
package unnamed;

public abstract class lb1 {
    public lb1(nb1 info) {}
    public abstract void e();
}
