/*
 * Fixed list of two terminal error codes for tap-to-pay: a tampered device and an unsupported
 * device. The getter returns this same list instance on every call.
 */
package unnamed;

import com.stripe.stripeterminal.external.models.TerminalErrorCode;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TapToPayErrors {
    public static final List tapToPayErrorCodes = CollectionsKt.listOf(TerminalErrorCode.TAP_TO_PAY_DEVICE_TAMPERED, TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE);

    public static final List getTapToPayErrorCodes() {
        return tapToPayErrorCodes;
    }
}
