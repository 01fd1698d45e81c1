/*
 * Renders the default payment method label as a composable: the resolved string resource drawn as
 * body-large text, tagged for tests and colored from the theme. paymentMethodLabel runs inside a
 * restart group and registers updateDefaultPaymentMethodLabel, so the composer can rerun it with
 * the same modifier and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class PaymentMethodLabel {
    public static Unit updateDefaultPaymentMethodLabel(TreeBase modifier, int index, Composer composer, int flag){
        // The captured flags, with bit 1 set, go through updateChangedFlags; the flag argument the
        // composer passes is not used.
        paymentMethodLabel(modifier, composer, UpdateChangedFlags.updateChangedFlags(index| 1));
        return Unit.INSTANCE;
    }
    public static final void paymentMethodLabel(final TreeBase modifier, Composer composer, int n) {
        final Composer startRestartGroup = composer.startRestartGroup(-499228189);
        int n2;
        // When bits 0x6 of n are clear, the modifier's change state is unknown, so it is checked
        // here: 4 means changed and 2 means unchanged.
        if ((n & 0x6) == 0x0) {
            n2 = (n | (startRestartGroup.changed(modifier) ? 4 : 2));
        }
        else {
            n2 = n;
        }
        // Low bits 0x3 equal to 2 mean nothing changed, which lets shouldExecute skip the body;
        // bit 0 is passed along with that test.
        if (startRestartGroup.shouldExecute((n2 & 0x3) != 0x2, n2 & 0x1)) {
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventStart(-499228189, n2, -1, "com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabel (DefaultPaymentMethodLabel.kt:21)");
            }
            // The tag default_payment_method_label lets UI tests find this text.
            final TreeBase testTag = TestTags.testTag(modifier, "default_payment_method_label");
            final String resolve = StringResolver.resolve(StringResources.defaultPaymentMethodLabel, startRestartGroup, 0);
            final ThemeHolder instance = ThemeHolder.INSTANCE;
            final int stable = ThemeHolder.stable;
            // Only the content color and the gray value are set; the other arguments are defaults
            // chosen by the trailing mask.
            final MediaSourceConfig create = MediaSourceConfig.create(instance.getColors(startRestartGroup, stable).getContentColor(), 0L, 0L, ColorPalette.gray.getValue(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            TextDefaults instance2 = TextDefaults.INSTANCE;
            TextComponents.Text(resolve, testTag, TypographyHolder.typography(instance, startRestartGroup, stable).getBodyLarge(), 0L, null, null, null, 0L, null, null, 0L, instance2.textColor(), false, 1, 0, null, create, startRestartGroup, 0, 3120, 55288);
            if (ComposerTracer.isTraceInProgress()) {
                ComposerTracer.traceEventEnd();
            }
        }
        else {
            // When the body is skipped, the previously emitted content is kept.
            startRestartGroup.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup may return null; only a non-null scope gets the restart lambda, which
        // reruns the label with the same modifier and flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, changed) -> updateDefaultPaymentMethodLabel(modifier, n, restartComposer, changed));
        }
    }
}
