// Stand-in for Compose's Painter under the obfuscated name the Stripe UI copies use (no release
// has it): a Painter type with the stability flag ($stable) a newer Compose compiles into it.
package androidx.compose.ui.graphics.painter;

public abstract class a extends Painter {
    public static final int $stable = 0;
}
