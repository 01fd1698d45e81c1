// Stand-in for DivKit's obfuscated DivActionCopyToClipboardContent model (its fields are read by its own parser) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public class zb6 {
}
