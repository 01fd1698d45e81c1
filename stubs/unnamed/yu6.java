// Stand-in for DivKit's obfuscated phone input mask model (raw_text_variable) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class yu6 {
    private final String rawTextVariable;

    public yu6(String rawTextVariable) { this.rawTextVariable = rawTextVariable; }

    public String a() { return rawTextVariable; }
}
