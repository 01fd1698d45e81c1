/*
 * Holds one composable lambda, created once as a static, that draws an icon loaded from a drawable
 * resource inside composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.a;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankAccountFormLambdas {

    public static Function2 bankAccountFormLambda = ComposableLambdaKt.composableLambdaInstance(1951545572, false, (Function2<Composer, Integer, Unit>) BankAccountFormLambdas::content);

    public static final BankAccountFormLambdas INSTANCE = new BankAccountFormLambdas();

    public final Function2 getBankAccountFormLambda() {
        return bankAccountFormLambda;
    }

    public static Unit content(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2, the composer may skip the body. In
        // that case skipToGroupEnd keeps the group's existing slots.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace events are emitted only while a trace is in progress, and start and end are
            // paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1951545572, i, -1, "com.stripe.android.paymentsheet.paymentdatacollection.ach.ComposableSingletons$USBankAccountFormKt.lambda$1951545572.<anonymous> (USBankAccountForm.kt:497)");
            }
            // The painter is resolved from the resource through the composer each time the body
            // runs.
            IconKt.icon(PainterResources_androidKt.painterResource(DrawableIds.formIcon, composer, 0), null, null, 0L, composer, a.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
