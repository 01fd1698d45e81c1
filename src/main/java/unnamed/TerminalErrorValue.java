/*
 * Captures a TerminalException's error code as its log string at construction, and getValue
 * returns that stored string.
 */
package unnamed;

import com.stripe.stripeterminal.external.models.TerminalException;

public final class TerminalErrorValue implements com.stripe.android.common.taptoadd.e.c {

    public final String errorCode;

    public TerminalErrorValue(TerminalException terminalException) {
        this.errorCode = terminalException.getErrorCode().toLogString();
    }

    @Override // com.stripe.android.common.taptoadd.e.c
    public String getValue() {
        return this.errorCode;
    }
}
