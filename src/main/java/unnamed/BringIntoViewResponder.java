/*
 * Declares a bringIntoView call that takes a ProfileDto and a Continuation, plus a static helper
 * that fills in a default argument before forwarding to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface BringIntoViewResponder {
    static Object bringIntoViewDefault( BringIntoViewResponder bringIntoViewResponder,
        ProfileDto profileDto, Continuation continuation, int i, Object obj ) {
        if( obj == null ) {
            // Bit 0 of i marks profileDto as omitted, so null is passed in its place; for example,
            // i = 1 forwards null.
            return bringIntoViewResponder.bringIntoView(
                (i & 1) != 0 ? null : profileDto, continuation );
        } else {
            Failures.fail( "Super calls with default arguments not supported in this target,"
                + " function: bringIntoView" );
            return null;
        }
    }

    Object bringIntoView( ProfileDto profileDto, Continuation continuation );
}
