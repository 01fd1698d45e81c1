// Stand-in for DivKit's obfuscated DivActionCopyToClipboard model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class yb6 {
    public final zb6 a_4;

    public yb6(zb6 a_4) { this.a_4 = a_4; }
}
